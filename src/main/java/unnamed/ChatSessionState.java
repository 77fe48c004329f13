package unnamed;

public class ChatSessionState {

    public String name="";
    public String value="" ;
    public Integer status = -1;

    /**
     * The constructor is public, so getInstance is not the only source of instances, and separate
     * instances do not share state.
     */
    public ChatSessionState(){}

    /**
     * Returns the shared instance held by {@link Holder}.
     */
    public static  ChatSessionState getInstance(){
        return ChatSessionState.Holder.get();
    }

    /**
     * Singleton holder, initialized on first access.
     */
    public static class Holder {
        /**
         * The JVM initializes Holder once, the first time get() is called, which makes the lazy
         * creation thread-safe without locking.
         */
        public final static ChatSessionState instance =
                new ChatSessionState();
        public static ChatSessionState get(){
            return instance;
        }
    }


    /**
     * Resets name, value and status to their defaults.
     */
    public void reset(){
        // These defaults match the field initializers, so a reset object looks like a newly
        // constructed one.
        name="";value="";status=-1;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getStatus() {
        return status;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
