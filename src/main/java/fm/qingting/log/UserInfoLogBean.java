/*
 * Carries a user id and a state code through an Android Parcel.
 */
package fm.qingting.log;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 用于上报一些用户信息的bean
 */

public class UserInfoLogBean implements Parcelable {
    public String userId;//用户Id
    public int userState;//上报用户状态

    public UserInfoLogBean() {
    }

    /**
     * Fields must be read in the order writeToParcel writes them: string first, then int. Changing
     * only one side misaligns the data.
     */
    protected UserInfoLogBean(Parcel in) {
        userId = in.readString();
        userState = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userId);
        dest.writeInt(userState);
    }

    @Override
    public String toString() {
        // The state is printed in hex, so a userState of 255 shows as ff.
        return "{'userId': " + userId + "; userState: " + Integer.toHexString(userState) + "}";
    }

    public static final Creator<UserInfoLogBean> CREATOR = new Creator<UserInfoLogBean>() {
        @Override
        public UserInfoLogBean createFromParcel(Parcel in) {
            return new UserInfoLogBean(in);
        }

        @Override
        public UserInfoLogBean[] newArray(int size) {
            return new UserInfoLogBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

}
