package app.graph;

/** A node's identity in its graph. */
public final class Node {
}
