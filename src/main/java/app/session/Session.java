/*
 * Contract for a session with an id that maps ConfigRepository keys to ConfigValue entries,
 * exposes their HashMap cache, and tracks a settable current key.
 */
package app.session;

import java.util.HashMap;

import app.config.ConfigRepository;
import app.config.ConfigValue;
import app.identity.SessionId;

public interface Session {
    boolean isActive();

    ConfigValue lookup(ConfigRepository key);

    HashMap<ConfigRepository, ConfigValue> getCache();

    SessionId getId();

    ConfigRepository current();

    void setCurrent(ConfigRepository key);
}
