package app.dnd;

import java.util.Iterator;

/**
 * Interface for strategies that create iterators for a {@link Node}.
 */
public interface ItemIteratorFactory
{
  /**
   * The value -1, i.e. all flag bits set.
   * @see #iterate(Node, int)
   */
  public static final int FLAG_NONE = -1;

  /**
   * @see #iterate(Node, int)
   */
  public static final int FLAG_1 = 0x00000001;

  /**
   * @see #iterate(Node, int)
   */
  public static final int FLAG_2 = 0x00000002;

  /**
   * @see #iterate(Node, int)
   */
  public static final int FLAG_4 = 0x00000004;

  /**
   * @see #iterate(Node, int)
   */
  public static final int FLAG_8 = 0x00000008;

  /**
   * @see #iterate(Node, int)
   */
  public static final int FLAG_16 = 0x00000010;

  /**
   * @see #iterate(Node, int)
   */
  public static final int FLAG_32 = 0x00000020;

  /**
   * @see #iterate(Node, int)
   */
  public static final int FLAG_64 = 0x00000040;

  /**
   * Creates an iterator for the given node.
   * @param node the node to iterate from.
   * @param flags flags that specify what should be iterated, composed of the
   * <code>FLAG_</code> constants.
   * @return the iterator for the given node and flags.
   */
  public Iterator iterate(final Node node, int flags);

  /**
   * Creates an iterator for the given node in the opposite direction of
   * {@link #iterate(Node, int)}.
   * @param node the node to iterate from.
   * @param flags flags that specify what should be iterated, composed of the
   * <code>FLAG_</code> constants.
   * @return the iterator for the given node and flags.
   */
  public Iterator iterateBackward(final Node node, int flags);
}
