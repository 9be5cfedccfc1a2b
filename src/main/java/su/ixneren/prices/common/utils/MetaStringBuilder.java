/*
 * Wraps a StringBuilder with chainable append methods and matching appendIf forms that append only
 * when a flag is true. Every method returns this, so calls can be chained, and toString gives the
 * accumulated text.
 */
package su.ixneren.prices.common.utils;

public class MetaStringBuilder {
    /**
     * Protected so subclasses can append to the same buffer directly.
     */
    protected final StringBuilder builder;

    public MetaStringBuilder(int capacity) {
        this.builder = new StringBuilder(capacity);
    }

    public MetaStringBuilder() {
        this(16);
    }

    public MetaStringBuilder(String str) {
        // The extra 16 characters leave room for appends. Example: "abc" starts with capacity 19.
        this(str.length() + 16);
        append(str);
    }

    public MetaStringBuilder(CharSequence seq) {
        this(seq.length() + 16);
        append(seq);
    }

    public MetaStringBuilder append(Object obj) {
        // String.valueOf turns null into the text "null" rather than failing.
        return this.append(String.valueOf(obj));
    }

    public MetaStringBuilder append(String str) {
        builder.append(str);
        return this;
    }

    public MetaStringBuilder append(StringBuffer sb) {
        builder.append(sb);
        return this;
    }

    public MetaStringBuilder append(CharSequence s) {
        builder.append(s);
        return this;
    }

    public MetaStringBuilder append(CharSequence s, int start, int end) {
        builder.append(s, start, end);
        return this;
    }

    public MetaStringBuilder append(char[] str) {
        builder.append(str);
        return this;
    }

    public MetaStringBuilder append(char[] str, int offset, int len) {
        builder.append(str, offset, len);
        return this;
    }

    public MetaStringBuilder append(boolean b) {
        builder.append(b);
        return this;
    }

    public MetaStringBuilder append(char c) {
        builder.append(c);
        return this;
    }

    public MetaStringBuilder append(int i) {
        builder.append(i);
        return this;
    }

    public MetaStringBuilder append(long lng) {
        builder.append(lng);
        return this;
    }

    public MetaStringBuilder append(float f) {
        builder.append(f);
        return this;
    }

    public MetaStringBuilder append(double d) {
        builder.append(d);
        return this;
    }

    /**
     * The argument is evaluated even when flag is false, so appendIf(x != null, x.name()) still
     * throws on a null x.
     */
    public MetaStringBuilder appendIf(boolean flag, Object obj) {
        if (flag) {
            // Routed through append(String), so a subclass that overrides append(String) also sees
            // these calls.
            return this.append(String.valueOf(obj));
        }
        return this;
    }

    public MetaStringBuilder appendIf(boolean flag, String str) {
        if (flag) {
            // These appendIf forms call the builder directly, so overrides of the append methods
            // are bypassed.
            builder.append(str);
        }
        return this;
    }

    public MetaStringBuilder appendIf(boolean flag, StringBuffer sb) {
        if (flag) {
            builder.append(sb);
        }
        return this;
    }

    public MetaStringBuilder appendIf(boolean flag, CharSequence s) {
        if (flag) {
            builder.append(s);
        }
        return this;
    }

    public MetaStringBuilder appendIf(boolean flag, CharSequence s, int start, int end) {
        if (flag) {
            builder.append(s, start, end);
        }
        return this;
    }

    public MetaStringBuilder appendIf(boolean flag, char[] str) {
        if (flag) {
            builder.append(str);
        }
        return this;
    }

    public MetaStringBuilder appendIf(boolean flag, char[] str, int offset, int len) {
        if (flag) {
            builder.append(str, offset, len);
        }
        return this;
    }

    public MetaStringBuilder appendIf(boolean flag, boolean b) {
        if (flag) {
            builder.append(b);
        }
        return this;
    }

    public MetaStringBuilder appendIf(boolean flag, char c) {
        if (flag) {
            builder.append(c);
        }
        return this;
    }

    public MetaStringBuilder appendIf(boolean flag, int i) {
        if (flag) {
            builder.append(i);
        }
        return this;
    }

    public MetaStringBuilder appendIf(boolean flag, long lng) {
        if (flag) {
            builder.append(lng);
        }
        return this;
    }

    public MetaStringBuilder appendIf(boolean flag, float f) {
        if (flag) {
            builder.append(f);
        }
        return this;
    }

    public MetaStringBuilder appendIf(boolean flag, double d) {
        if (flag) {
            builder.append(d);
        }
        return this;
    }

    @Override
    public String toString() {
        // Returns the text built so far; later appends do not change a string already returned.
        return builder.toString();
    }
}
