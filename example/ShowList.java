/*
 * Shows a Lisp list, given as the first command-line argument, as a Swing tree in a window: the
 * interpreter reads the text, a tree model wraps the resulting list, and each node is printed as
 * Lisp text.
 */
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTree;

import org.armedbear.lisp.Cons;
import org.armedbear.lisp.Interpreter;
import org.armedbear.lisp.LispObject;

import snow.tree.ConsTreeModel;

public class ShowList
{
    public static void main(String[] args)
    {
        Interpreter.createInstance();
        // The leading quote makes evaluation return the list itself rather than calling its head,
        // so input that is not a list fails the Cons cast.
        Cons list = (Cons) Interpreter.evaluate("'" + args[0]);
        JTree tree = new JTree(new ConsTreeModel(list))
        {
            public String convertValueToText(Object value, boolean selected, boolean expanded,
                                             boolean leaf, int row, boolean hasFocus)
            {
                // A cons is labelled by its head, which the model skips as a child.
                LispObject node = (LispObject) value;
                return (node instanceof Cons ? node.car() : node).princToString();
            }
        };
        JFrame frame = new JFrame(args[0]);
        frame.add(new JScrollPane(tree));
        // Closing the window ends the program.
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setSize(300, 300);
        frame.setVisible(true);
    }
}
