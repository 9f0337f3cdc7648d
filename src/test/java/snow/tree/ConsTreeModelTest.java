/*
 * Checks how ConsTreeModel presents a Lisp list to a JTree, where a list's elements after its head
 * are its children and atoms and NIL are leaves. The static block starts the interpreter once,
 * because read evaluates quoted text through it.
 */
package snow.tree;

import static org.junit.Assert.*;

import javax.swing.JTree;

import org.armedbear.lisp.Cons;
import org.armedbear.lisp.Interpreter;
import org.armedbear.lisp.Lisp;

import org.junit.Test;

public class ConsTreeModelTest
{
    static { Interpreter.createInstance(); }

    private static Cons read(String list)
    {
        return (Cons) Interpreter.evaluate("'" + list);
    }

    @Test
    public void browsesAListInAJTree()
    {
        // The root's children are (g x y), NIL and Z, so expanding row 0 shows the root plus three
        // rows.
        ConsTreeModel model = new ConsTreeModel(read("(f (g x y) nil z)"));
        JTree tree = new JTree(model);
        tree.expandRow(0);
        assertEquals(4, tree.getRowCount());
        Object g = tree.getPathForRow(1).getLastPathComponent();
        assertFalse(model.isLeaf(g));
        assertEquals(2, model.getChildCount(g));
        assertEquals("X", ((org.armedbear.lisp.LispObject) model.getChild(g, 0)).princToString());
        assertSame(Lisp.NIL, tree.getPathForRow(2).getLastPathComponent());
        Object z = tree.getPathForRow(3).getLastPathComponent();
        assertTrue(model.isLeaf(Lisp.NIL) && model.isLeaf(z));
        assertEquals(0, model.getChildCount(z));
        assertNull(model.getChild(z, 0));
    }

    @Test
    public void findsAChildsIndex()
    {
        Cons root = read("(f (g x) (h (g g y)))");
        ConsTreeModel model = new ConsTreeModel(root);
        Object h = model.getChild(root, 1);
        Object ggy = model.getChild(h, 0);
        assertEquals(1, model.getIndexOfChild(root, h));
        assertEquals(0, model.getIndexOfChild(h, ggy));
        // The head is not counted, so the second G in (g g y) is child 0.
        assertEquals(0, model.getIndexOfChild(ggy, model.getChild(ggy, 0)));
        assertEquals(-1, model.getIndexOfChild(null, h));
        assertEquals(-1, model.getIndexOfChild(root, null));
        // A node is not its own child, so the result is -1.
        assertEquals(-1, model.getIndexOfChild(ggy, model.getChild(h, 0)));
        // h is (h (g g y)), which is not an element of this other list, so the result is -1.
        assertEquals(-1, model.getIndexOfChild(read("(f (g x) (h))"), h));
    }
}
