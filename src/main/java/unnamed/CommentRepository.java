package unnamed;

/**
 * The comments of a video, handed from the video pages to CommentDialog; it holds no state and no
 * caller asks it for anything yet.
 */
public final class CommentRepository {
}
