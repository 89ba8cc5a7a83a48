/*
 * A mutable version number made of major, minor and micro ints plus an optional string qualifier.
 * It can be built from numbers or from dotted text. Ordering goes through compareVersions, which
 * compares the numbers and then the qualifier, and equals, hashCode and toString use all four
 * fields.
 */
package app.core;

import java.io.Serializable;

public class Version2 extends BaseVersion implements Comparable, Serializable {
    private static final long serialVersionUID = 3302381225952746479L;
    private int major;
    private int minor;
    private int micro;
    private String qualifier;

    @Override
    public int compareTo(Object o) {
        // Casts without checking the type, so an argument that is not a Version2 throws
        // ClassCastException.
        return compareVersions((Version2) o);
    }

    public Version2() {
        this(0, 0, 0, null);
    }

    public Version2(int major, int minor, int micro) {
        this(major, minor, micro, null);
    }

    public Version2(int major, int minor, int micro, String qualifier) {
        this.major = major;
        this.minor = minor;
        this.micro = micro;
        this.qualifier = qualifier;
    }

    public Version2(String qualifier) throws IllegalArgumentException {
        // The parameter holds the whole dotted text: "1.2.3.beta" gives 1, 2, 3 and "beta"; "1.2"
        // leaves micro at 0 and the qualifier null; parts after the fourth, as in "1.2.3.a.b", are
        // ignored.
        if (qualifier == null || qualifier.trim().equals("")) {
            throw new IllegalArgumentException();
        }
        String[] sp = qualifier.split("\\.");
        try {
            if (sp.length > 0) {
                this.major = Integer.parseInt(sp[0]);
            }
            if (sp.length > 1) {
                this.minor = Integer.parseInt(sp[1]);
            }
            if (sp.length > 2) {
                this.micro = Integer.parseInt(sp[2]);
            }
        } catch (NumberFormatException e) {
            // A part that is not a number, such as "1.x", ends up as an IllegalArgumentException
            // with no message.
            throw new IllegalArgumentException();
        }
        if (sp.length > 3) {
            this.qualifier = sp[3];
        }
    }

    public int getMajor() {
        return this.major;
    }

    public void setMajor(int major) {
        this.major = major;
    }

    public int getMinor() {
        return this.minor;
    }

    public void setMinor(int minor) {
        this.minor = minor;
    }

    public int getMicro() {
        return this.micro;
    }

    public void setMicro(int micro) {
        this.micro = micro;
    }

    public String getQualifier() {
        return this.qualifier;
    }

    public void setQualifier(String qualifier) {
        this.qualifier = qualifier;
    }

    public int compareVersions(Version2 v) {
        if (v == null) {
            throw new NullPointerException();
        } else if (equals(v)) {
            return 0;
        } else {
            // The result is a difference, not -1/0/1: comparing 1.2.0 with 1.10.0 gives 2-10 = -8.
            int result = this.major - v.major;
            if (result != 0) {
                return result;
            }
            result = this.minor - v.minor;
            if (result != 0) {
                return result;
            }
            result = this.micro - v.micro;
            if (result != 0) {
                return result;
            }
            // A missing qualifier sorts before a present one, so 1.0.0 comes before 1.0.0.beta;
            // the case where both are null never gets here, because equals already returned 0 for
            // it.
            if (this.qualifier == null && v.qualifier != null) {
                return -1;
            }
            if (this.qualifier != null && v.qualifier == null) {
                return 1;
            }
            return this.qualifier.compareTo(v.qualifier);
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        Version2 other = (Version2) obj;
        if (this.major != other.major || this.micro != other.micro || this.minor != other.minor) {
            return false;
        }
        if (this.qualifier == null) {
            if (other.qualifier != null) {
                return false;
            }
        } else if (!this.qualifier.equals(other.qualifier)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // For 1.2.3 with no qualifier: (1+31)*31 = 992, +3 = 995, *31 = 30845, +2 = 30847, *31 =
        // 956257, plus 0.
        int result = (((((this.major + 31) * 31) + this.micro) * 31) + this.minor) * 31;
        String str = this.qualifier;
        return result + (str == null ? 0 : str.hashCode());
    }

    @Override
    public String toString() {
        // Produces "1.2.3" or "1.2.3.beta"; the string constructor reads this back to an equal
        // version as long as the qualifier has no dot.
        StringBuilder builder = new StringBuilder();
        builder.append(this.major);
        builder.append(".");
        builder.append(this.minor);
        builder.append(".");
        builder.append(this.micro);
        if (this.qualifier != null) {
            builder.append(".");
            builder.append(this.qualifier);
        }
        return builder.toString();
    }
}
