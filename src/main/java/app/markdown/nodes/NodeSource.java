/*
 * Declares access to a node's text and its sc.a_2 data.
 */
package app.markdown.nodes;

public interface NodeSource {
    String getText();
    sc.a_2 getNodeData();
}
