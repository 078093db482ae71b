/*
 * Opens the main window once and drives it the way a user would, by clicking buttons and typing
 * into dialogs. The Verify dialog must reject a missing file and malformed input before it runs,
 * and the Compare dialog must stay open until both files are given. A click that can open a modal
 * dialog is queued with invokeLater, because such a dialog blocks the event thread until it
 * closes. The helpers then poll for windows and conditions with bounded waits, so a missing dialog
 * fails the test instead of hanging it.
 */
package edu.telvolix.cis.vsl.tass.gui.impl;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JMenu;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The main window and the dialogs' handshake with it, driven as a user would (needs a display:
 * run under Xvfb).
 */
public class TassUserFrameTest {

	/**
	 * One frame serves all tests; it is built on the event thread in openFrame and disposed once
	 * in closeFrame.
	 */
	private static TassUserFrame frame;

	private static JTextArea displayArea;

	@BeforeClass
	public static void openFrame() throws Exception {
		SwingUtilities.invokeAndWait(() -> frame = new TassUserFrame());
		// The display area is the first JTextArea that the depth-first search finds in the frame.
		displayArea = (JTextArea) find(frame, c -> c instanceof JTextArea);
	}

	@AfterClass
	public static void closeFrame() {
		frame.dispose();
	}

	@Test
	public void helpShowsUsageAndViewStaysDisabled() throws Exception {
		JMenu view = frame.getJMenuBar().getMenu(0);
		JMenu help = frame.getJMenuBar().getMenu(1);

		assertFalse(view.getItem(0).isEnabled());
		assertFalse(view.getItem(1).isEnabled());
		// The click runs on the event thread and is waited for, so the help text is in place
		// before it is read.
		SwingUtilities.invokeAndWait(() -> help.getItem(0).doClick());
		assertTrue(displayArea.getText().startsWith("Verify button: run TASS in verify mode"));
	}

	@Test
	public void verifyDialogChecksInputAndHandsConfigurationToRunner() throws Exception {
		File source = new File("examples/sum_assert_fails.xml");
		Window dialog = press("Verify", "Verify Options");

		// A path with .missing appended names no file, which brings up an Error message; a
		// non-numeric input value then brings up Format Error.
		setText(dialog, JTextField.class, source.getPath() + ".missing");
		click(dialog, "Verify");
		closeMessage("Error");
		setText(dialog, JTextField.class, source.getPath());
		setText(dialog, JTextArea.class, "-inputn=x");
		click(dialog, "Verify");
		closeMessage("Format Error");
		// With valid input the dialog hides and the run's output ends with the verified line.
		setText(dialog, JTextArea.class, "-inputn=3");
		click(dialog, "Verify");
		waitFor(() -> !dialog.isVisible());
		waitFor(() -> displayArea.getText().endsWith("The program is verified.\n"));

		// the dialog comes back with the file it ran; an edited path is read again
		Window again = press("Verify", "Verify Options");

		// The reopened dialog checks the edited path again, so the missing file is reported once
		// more.
		setText(again, JTextField.class, source.getPath() + ".missing");
		click(again, "Verify");
		closeMessage("Error");
		click(again, "Cancel");
		waitFor(() -> !again.isVisible());
	}

	@Test
	public void compareDialogNeedsBothFiles() throws Exception {
		// Only one file is filled in, so an Information message appears and the dialog must stay
		// open.
		File source = File.createTempFile("spec", ".xml");
		source.deleteOnExit();
		Window dialog = press("Compare", "Compare Options");

		setText(dialog, JTextField.class, source.getPath());
		click(dialog, "Compare");
		closeMessage("Information");
		assertTrue(dialog.isVisible());
		click(dialog, "Cancel");
		waitFor(() -> !dialog.isVisible());
	}

	/** Presses a frame button; its modal dialog opens on the event thread. */
	private static Window press(String button, String dialogTitle)
			throws Exception {
		// invokeLater is used because doClick opens a modal dialog and would not return until it
		// closed; the dialog is then found by polling.
		SwingUtilities.invokeLater(() -> ((AbstractButton) find(frame,
				c -> c instanceof AbstractButton
						&& button.equals(((AbstractButton) c).getText())))
				.doClick());
		return waitForDialog(dialogTitle);
	}

	private static Window waitForDialog(String title) throws Exception {
		// The loop polls every 50 ms up to 200 times, about ten seconds, for a visible JDialog
		// with this exact title.
		for (int i = 0; i < 200; i++) {
			for (Window window : Window.getWindows())
				if (window instanceof JDialog && window.isVisible()
						&& title.equals(((JDialog) window).getTitle()))
					return window;
			Thread.sleep(50);
		}
		throw new AssertionError("no dialog " + title);
	}

	private static void closeMessage(String title) throws Exception {
		Window message = waitForDialog(title);
		SwingUtilities.invokeAndWait(() -> message.dispose());
	}

	/** Clicks later, since a click may open a modal message that blocks. */
	private static void click(Window dialog, String text) throws Exception {
		AbstractButton button = (AbstractButton) find(dialog,
				c -> c instanceof AbstractButton
						&& text.equals(((AbstractButton) c).getText()));
		SwingUtilities.invokeLater(() -> button.doClick());
		// The 200 ms pause gives the queued click time to run before the next step looks for its
		// effect.
		Thread.sleep(200);
	}

	private static void setText(Window dialog, Class<?> kind, String text)
			throws Exception {
		// The first component of the given class is taken, and both JTextField and JTextArea are
		// JTextComponents, so setText applies to either.
		javax.swing.text.JTextComponent field = (javax.swing.text.JTextComponent) find(
				dialog, c -> kind.isInstance(c));
		SwingUtilities.invokeAndWait(() -> field.setText(text));
	}

	private static void waitFor(java.util.function.BooleanSupplier condition)
			throws Exception {
		// The loop polls for about ten seconds at most; the final assert checks once more, so a
		// timeout fails the test.
		for (int i = 0; i < 200 && !condition.getAsBoolean(); i++)
			Thread.sleep(50);
		assertTrue(condition.getAsBoolean());
	}

	private static Component find(Container container, Predicate<Component> test) {
		// Depth-first, pre-order search that returns the first match, and null when no component
		// matches.
		for (Component component : container.getComponents()) {
			if (test.test(component))
				return component;
			if (component instanceof Container) {
				Component found = find((Container) component, test);
				if (found != null)
					return found;
			}
		}
		return null;
	}
}
