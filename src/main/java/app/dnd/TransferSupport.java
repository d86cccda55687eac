/*
 * Wraps a node item in a transferable that offers a single JVM-local flavor, checks whether drag
 * and drop events offer that flavor, and reads the item back from them. getTransferData returns
 * the wrapped item itself rather than a copy.
 */
package app.dnd;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.InvalidDnDOperationException;
import java.io.IOException;

/** Transfers node items within this JVM. */
class TransferSupport {

    /**
     * The class parameter makes NodeItem the representation class, and equals compares the MIME
     * type and that class, so only this flavor matches.
     */
    private final DataFlavor flavor = new DataFlavor(
            DataFlavor.javaJVMLocalObjectMimeType + ";class=" + NodeItem.class.getName(), "node item");

    Transferable createTransferable(final NodeItem item) {
        return new Transferable() {
            @Override
            public DataFlavor[] getTransferDataFlavors() {
                return new DataFlavor[] {flavor};
            }

            @Override
            public boolean isDataFlavorSupported(final DataFlavor other) {
                return flavor.equals(other);
            }

            @Override
            public Object getTransferData(final DataFlavor other) throws UnsupportedFlavorException {
                if (!isDataFlavorSupported(other)) {
                    throw new UnsupportedFlavorException(other);
                }
                return item;
            }
        };
    }

    boolean isDragAcceptable(final DropTargetDragEvent event) {
        return event.isDataFlavorSupported(flavor);
    }

    boolean isDropAcceptable(final DropTargetDropEvent event) {
        return event.isDataFlavorSupported(flavor);
    }

    /**
     * Returns null when the event does not offer the flavor or the read fails.
     */
    Object getTransferData(final DropTargetDragEvent event) {
        return isDragAcceptable(event) ? read(event.getTransferable()) : null;
    }

    Object getTransferData(final DropTargetDropEvent event) {
        return isDropAcceptable(event) ? read(event.getTransferable()) : null;
    }

    /**
     * @return the node item, or null when the transfer fails
     */
    private Object read(final Transferable transferable) {
        try {
            return transferable.getTransferData(flavor);
        } catch (final UnsupportedFlavorException | IOException | InvalidDnDOperationException ex) {
            return null;
        }
    }
}
