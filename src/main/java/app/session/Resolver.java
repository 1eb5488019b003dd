/*
 * Single-method contract that resolves a ConfigRepository key to a ConfigValue.
 */
package app.session;

import app.config.ConfigRepository;
import app.config.ConfigValue;

public interface Resolver {
    ConfigValue resolve(ConfigRepository key);
}
