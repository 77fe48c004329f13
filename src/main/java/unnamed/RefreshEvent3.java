package unnamed;

/**
 * Posted after a paper's answers or corrections change: the pages showing its state reload.
 */
public class RefreshEvent3 {
}
