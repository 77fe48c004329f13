package unnamed;

/** Posted on EventBus by the mine tab when it shows, asking the chat entry to refresh its unread point. */
public final class UpdateChatPointEvent {
    public final int type;

    public UpdateChatPointEvent(int type) {
        this.type = type;
    }
}
