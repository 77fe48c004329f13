/*
 * Holds text, config, session and options for later reads. Each setter returns the builder so
 * calls can be chained. The config and options setters store copy() of their argument, and the
 * session setter stores what s.a() returns.
 */
package unnamed;

public class OptionsBuilder {
    /**
     * Always this; each setter returns it.
     */
    public final OptionsBuilder self;
    public ConfigSource config;
    public com.sobot.chat.core.a.a.i session;
    public OptionsSource options;
    public String text;

    public OptionsBuilder() {
        this.self = this;
    }


    public OptionsBuilder setText(String str) {
        // Unlike the other setters, the string is stored as given.
        this.text = str;
        return this.self;
    }



    public ConfigSource getConfig() {
        return this.config;
    }

    public com.sobot.chat.core.a.a.i getSession() {
        return this.session;
    }

    public OptionsSource getOptions() {
        return this.options;
    }

    public String getText() {
        return text;
    }

    public OptionsBuilder setConfig(ConfigSource conf) {
        // Calling copy() on the argument means a null conf throws NullPointerException here. The
        // same holds for setSession and setOptions.
        this.config = conf.copy();
        return this.self;
    }

    public OptionsBuilder setSession(com.sobot.chat.core.a.a.i s) {
        this.session = s.a();
        return this.self;
    }

    public OptionsBuilder setOptions(OptionsSource options) {
        this.options = options.copy();
        return this.self;
    }
}
