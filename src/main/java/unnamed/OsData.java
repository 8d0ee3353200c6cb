/*
 * Value object for OS details, with equals, hashCode and toString. Only isRooted is stored;
 * release and codename are read from Build each time they are needed.
 */
package unnamed;

import android.os.Build;

public final class OsData {

    public final boolean isRooted;

    public OsData(boolean isRooted) {
        String release = Build.VERSION.RELEASE;
        String codeName = Build.VERSION.CODENAME;
        // The constructor reads release and codename only to throw NullPointerException when
        // either is null.
        if (release == null) {
            throw new NullPointerException("Null osRelease");
        }
        if (codeName == null) {
            throw new NullPointerException("Null osCodeName");
        }
        this.isRooted = isRooted;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof OsData)) {
            return false;
        }
        OsData osData = (OsData) obj;
        return Build.VERSION.RELEASE.equals(Build.VERSION.RELEASE)
                && Build.VERSION.CODENAME.equals(Build.VERSION.CODENAME)
                && isRooted == osData.isRooted;
    }

    @Override
    public final int hashCode() {
        // Uses the multiply-by-1000003-and-xor pattern. The flag contributes 1231 when true and
        // 1237 when false, as Boolean.hashCode does.
        return ((((Build.VERSION.RELEASE.hashCode() ^ 1000003) * 1000003)
                ^ Build.VERSION.CODENAME.hashCode()) * 1000003)
                ^ (isRooted ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        return "OsData{osRelease="
                + Build.VERSION.RELEASE
                + ", osCodeName="
                + Build.VERSION.CODENAME
                + ", isRooted="
                + isRooted
                + "}";
    }
}
