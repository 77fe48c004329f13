/*
 * Channel queue node that marks a closed channel and acts as both a send node and a receive node.
 * Both resume methods complete the optional FlowOption and return the shared
 * ResumeTokens.resumeToken, and getKey and getState return the node itself. The send and receive
 * exception getters return the closing cause when one was given, otherwise a new closed-channel
 * exception.
 */
package unnamed;

import kotlinx.coroutines.channels.ClosedReceiveChannelException;
import kotlinx.coroutines.channels.ClosedSendChannelException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Node standing for a closed channel; {@code cause} is the reason it was closed, if any.
 */
public final class ClosedChannel<E> extends SendNode implements ReceiveNode<E> {
     @Nullable
     @ExposedField
     public final Throwable cause;

     public ClosedChannel(@Nullable Throwable cause) {
        this.cause = cause;
     }

     @Override
     @Nullable
     public ApiResponse2 resume(@Nullable final LinkedListNode.FlowOption resolve) {
        ApiResponse2 result = ResumeTokens.resumeToken;
        if(resolve != null) {
           resolve.complete();
        }

        return result;
     }

     @NotNull
     public final Throwable getReceiveException() {
        Throwable exception = this.cause;
        // A null cause stands for closing without an error; each call then builds a fresh
        // exception rather than reusing one.
        if(this.cause == null) {
           exception = new ClosedReceiveChannelException("Channel was closed");
        }

        return exception;
     }

     @NotNull
     public final Throwable getSendException() {
        Throwable exception = this.cause;
        if(this.cause == null) {
           exception = new ClosedSendChannelException("Channel was closed");
        }

        return exception;
     }

     @Override
     @NotNull
     public String toString() {
        // Shows the node's hex address followed by the cause in brackets, printed as null when no
        // cause was given.
        return "Closed@" + DebugStrings.hexAddress(this) + '[' + this.cause + ']';
     }

     @Override
     @Nullable
     public ApiResponse2 resumeReceive(E element, @Nullable final LinkedListNode.FlowOption resolve) {
        // The element is ignored; a closed channel accepts the resume the same way as resume does.
        ApiResponse2 result = ResumeTokens.resumeToken;
        if(resolve != null) {
           resolve.complete();
        }

        return result;
     }

     @Override
     public void addListener(@NotNull ClosedChannel<?> handle) {
        // Throws AssertionError only when ChannelDebug reports assertions enabled; otherwise the
        // call does nothing.
        if(!(!ChannelDebug.isAssertionsEnabled())) {
           throw new AssertionError();
        }
     }

     @Override
     @NotNull
     public ClosedChannel<E> getKey() {
        return this;
     }

     @Override
     public void remove(E element) {
     }

     @Override
     public void completeResume() {
     }

     @Override
     @NotNull
     public ClosedChannel<E> getState() {
        return this;
     }
}
