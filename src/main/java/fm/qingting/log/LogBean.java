package fm.qingting.log;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.os.Parcel;
import android.os.Parcelable;

@Entity(tableName = "temp_data")
public class LogBean implements Parcelable {
    public static final Creator<LogBean> CREATOR = new Creator<LogBean>() {
        @Override
        public LogBean createFromParcel(Parcel in) {
            return new LogBean(in);
        }

        @Override
        public LogBean[] newArray(int size) {
            return new LogBean[size];
        }
    };
    /**
     * Left at 0 before insert, so the insert statement lets SQLite pick the id.
     */
    @PrimaryKey(autoGenerate = true)
    public long id;
    public String type;
    public byte[] content;

    public LogBean() {
    }

    private LogBean(Parcel in) {
        id = in.readLong();
        type = in.readString();
        content = in.createByteArray();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(type);
        dest.writeByteArray(content);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
