package snow.tree;

import java.util.ArrayList;
import java.util.List;

import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

import org.armedbear.lisp.Cons;
import org.armedbear.lisp.Fixnum;
import org.armedbear.lisp.Lisp;
import org.armedbear.lisp.LispObject;
import org.armedbear.lisp.Symbol;

/**
 * TreeModel for lists.
 */
public class ConsTreeModel implements TreeModel
{
    private Cons cons;
    private List<TreeModelListener> listeners = new ArrayList<TreeModelListener>();
    
    public ConsTreeModel(Cons cons)
    {
        this.cons = cons;
    }

    /**
     * Return a direct child of the given cons, skipping its first element.
     */
    public Object getChild(Object parent, int index)
    {
        if(parent instanceof Cons)
        {
            // NTH counts from zero and includes the head, so index 0 maps to the second element;
            // this offset must match getChildCount and getIndexOfChild.
            return Symbol.NTH.execute(Fixnum.getInstance(index + 1), (Cons) parent);
        }
        return null;
    }

    /**
     * Get the number of children of the given cons, not counting its first element.
     */
    public int getChildCount(Object parent)
    {
        if(parent instanceof Cons)
        {
            // LENGTH counts the head as well, so a one-element list reports zero children.
            return ((Fixnum) Symbol.LENGTH.execute((Cons) parent)).value - 1;
        }
        return 0;
    }

    /**
     * Get the index of the given child within the given parent.
     */
    public int getIndexOfChild(Object parent, Object child)
    {
        if(parent == null || child == null)
        {
            return -1;
        }

        // Check if the parent is the root cons or a node anywhere below it.
        // If not, return -1.
        if(!contains(cons, parent))
        {
            return -1;
        }

        // Get the index of the child in the parent, skipping its first element.
        Object pos = Symbol.POSITION.execute((LispObject)child, ((LispObject)parent).cdr());
        if(pos instanceof Fixnum)
        {
            // POSITION searches past the head, so it gives the same index that getChild accepts.
            return ((Fixnum) pos).value;
        }
        else
        {
            return -1;
        }
    }

    private boolean contains(Object node, Object target)
    {
        if(node == target)
        {
            return true;
        }
        for(int i = 0; i < getChildCount(node); i++)
        {
            if(contains(getChild(node, i), target))
            {
                return true;
            }
        }
        return false;
    }

    public Object getRoot()
    {
        return cons;
    }

    /**
     * Return true if the node is an atom. Otherwise, return false.
     */
    public boolean isLeaf(Object node)
    {
        // Any non-cons value, NIL included, is shown as a leaf.
        return Symbol.ATOM.execute((LispObject)node) != Lisp.NIL;
    }

    public void addTreeModelListener(TreeModelListener l)
    {
        listeners.add(l);
    }

    public void removeTreeModelListener(TreeModelListener l)
    {
        listeners.remove(l);
    }
    public void valueForPathChanged(TreePath path, Object newValue)
    {
    }
}
