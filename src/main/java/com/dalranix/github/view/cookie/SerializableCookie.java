/*
 * Lets an OkHttp Cookie go through Java serialization. The Cookie field is transient, and
 * writeObject/readObject write and read its nine fields in one fixed order. Because the final
 * cookie field cannot be set during reading, the rebuilt cookie goes into restoredCookie, and
 * getCookie prefers it over the original.
 */
package com.dalranix.github.view.cookie;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import okhttp3.Cookie;

/**
 * 可序列化的 Cookie 包装
 */
@Deprecated
public class SerializableCookie implements Serializable {
    /**
     * Changing this makes previously stored bytes fail to read with InvalidClassException.
     */
    private static final long serialVersionUID = 6374381828722046732L;
    private final transient Cookie cookie;
    private transient Cookie restoredCookie;

    public SerializableCookie(Cookie cookie) {
        this.cookie = cookie;
    }

    /**
     * Reads must match writeObject's order exactly: name, value, expiry, domain, path, then four
     * flags.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        String name = (String) in.readObject();
        String value = (String) in.readObject();
        long expiresAt = in.readLong();
        String domain = (String) in.readObject();
        String path = (String) in.readObject();
        boolean secure = in.readBoolean();
        boolean httpOnly = in.readBoolean();
        boolean hostOnly = in.readBoolean();
        boolean persistent = in.readBoolean();
        Cookie.Builder builder = new Cookie.Builder().name(name).value(value).path(path);
        // Only a persistent cookie gets its expiry back; a session cookie stays one.
        if (persistent) {
            builder = builder.expiresAt(expiresAt);
        }
        // A host-only cookie matches the exact host only; otherwise the domain also matches its
        // subdomains.
        if (hostOnly) {
            builder = builder.hostOnlyDomain(domain);
        } else {
            builder = builder.domain(domain);
        }

        if (secure) {
            builder = builder.secure();
        }

        if (httpOnly) {
            builder = builder.httpOnly();
        }

        this.restoredCookie = builder.build();
    }

    /**
     * expiresAt is written even for session cookies, but readObject uses it only when persistent
     * is true.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        out.writeObject(this.cookie.name());
        out.writeObject(this.cookie.value());
        out.writeLong(this.cookie.expiresAt());
        out.writeObject(this.cookie.domain());
        out.writeObject(this.cookie.path());
        out.writeBoolean(this.cookie.secure());
        out.writeBoolean(this.cookie.httpOnly());
        out.writeBoolean(this.cookie.hostOnly());
        out.writeBoolean(this.cookie.persistent());
    }

    /**
     * Returns the restored cookie on a deserialized instance and the constructor's cookie
     * otherwise.
     */
    public Cookie getCookie() {
        Cookie bestCookie = this.cookie;
        if (this.restoredCookie != null) {
            bestCookie = this.restoredCookie;
        }

        return bestCookie;
    }
}
