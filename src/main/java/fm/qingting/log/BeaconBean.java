/*
 * Room entity for the "logs" table, holding one timestamped record with a type and text content.
 * It can also be passed between components as a Parcelable.
 */
package fm.qingting.log;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Ignore;
import android.arch.persistence.room.PrimaryKey;
import android.os.Parcel;
import android.os.Parcelable;

@Entity(tableName = "logs")
public class BeaconBean implements Parcelable {
    public static final Creator<BeaconBean> CREATOR = new Creator<BeaconBean>() {
        @Override
        public BeaconBean createFromParcel(Parcel in) {
            return new BeaconBean(in);
        }

        @Override
        public BeaconBean[] newArray(int size) {
            return new BeaconBean[size];
        }
    };
    /**
     * Zero until Room assigns a row id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    long id;
    long time;
    String type;
    String content;

    //constructor
    @Ignore
    BeaconBean() {
    }

    /**
     * Stamps the current wall-clock time in milliseconds.
     */
    @Ignore
    BeaconBean(String type, String content) {
        this.type = type;
        this.content = content;
        this.time = System.currentTimeMillis();
    }

    BeaconBean(long time, String type, String content) {
        this.time = time;
        this.type = type;
        this.content = content;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them (id, time, type, content);
     * changing one order without the other corrupts the values.
     */
    private BeaconBean(Parcel in) {
        id = in.readLong();
        time = in.readLong();
        type = in.readString();
        content = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeLong(time);
        dest.writeString(type);
        dest.writeString(content);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        // Leaves out id, so two rows with the same time, type and content print the same.
        return "(" + time + "," + type + "," + content + ")";
    }
}
