/*
 * Builds the main window (a read-only output area, a View/Help/About menu bar, a row of command
 * buttons and a status bar) and runs the tool when a command dialog supplies options. Verify,
 * Compare and Extract each show their modal dialog and then check the static optionsSet flag,
 * which the dialog raises together with the static configuration. If the flag is set, the handler
 * attaches a fresh in-memory writer, runs a Runner synchronously and shows the captured text or
 * the exception message. The flag is cleared after every attempt.
 */
package edu.telvolix.cis.vsl.tass.gui.impl;

import edu.telvolix.cis.vsl.tass.config.RunConfiguration;
import edu.telvolix.cis.vsl.tass.gui.IF.TassUserFrameIF;
import edu.telvolix.cis.vsl.tass.ui.Runner;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.PrintWriter;
import java.io.StringWriter;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * The main frame of TASS GUI. It displays the name of GUI, provides output
 * field, and provides various options for views and other commands.
 */
public class TassUserFrame extends JFrame implements TassUserFrameIF,
		ActionListener {

	private static final String VERSION = "v1.0";

	private static final String NAME = "Toolkit for Accurate Scientific Software ";

	/**
	 * Half the screen width, set in initializeComponents; package-visible so the dialogs can size
	 * themselves from it, and 0 until a frame has been initialized.
	 */
	static int frameWidth = 0;

	static int frameHeight = 0;

	private JPanel contentPanel = null;

	private JMenuBar menuBar = null;

	private JMenu menuView = null;

	private JMenuItem viewModel = null;

	private JMenuItem viewTrace = null;

	private JMenu menuHelp = null;

	private JMenuItem showUsage = null;

	private JMenuItem support = null;

	private JMenu menuAbout = null;

	private JMenuItem aboutTass = null;

	private JTextArea displayArea = null;

	private JScrollPane displayPane = null;

	private JButton verifyButton = null;

	private final String verifyToolTip = "Verify a single program.";

	private JButton compareButton = null;

	private final String compareToolTip = "Compare functional equivalence of two programs.";

	private JButton extractButton = null;

	private final String extractToolTip = "Extract model from source code.";

	private JButton stopButton = null;

	private final String stopToolTip = "Stop verification.";

	private JPanel buttonPanel = null;

	private JLabel statusLabel = null;

	private JPanel statusPanel = null;

	private JPanel lowerPanel = null;

	/**
	 * Each dialog is built on first use and reshown afterwards, so its fields keep their previous
	 * values.
	 */
	private VerifyDialog verifyDialog = null;

	private CompareDialog compareDialog = null;

	private ExtractDialog extractDialog = null;

	public static final long serialVersionUID = 0L;

	/**
	 * Text of the About TASS message box.
	 */
	private static final String tassDescription = "The Toolkit for Accurate Scientific Software (TASS) \n"
			+ "is developed and maintained by the Example Software Group \n "
			+ "at Example Department, \n"
			+ "Example Institute, Exampletown";

	/**
	 * Shown in the output area by Show Usage.
	 */
	private static final String tassUsage = "Verify button: run TASS in verify mode for a single program.\n"
			+ "Compare button: run TASS in compare mode for a pair of programs.\n"
			+ "Extract button: extract a model from the source program.\n"
			+ "Stop button: stop TASS from running. Only become clickable "
			+ "after verify or compare or extract begins.";

	/**
	 * Text of the Support message box.
	 */
	private static final String supportDescription = "Detailed usage about TASS on command line and \n"
			+ "with GUI as well as the description of its input language and IR model\n"
			+ "can be found on http://tass.example/tass";

	/**
	 * Set by a dialog through setConfiguration before it calls optionsSet; the command handlers
	 * use it only while the flag is true.
	 */
	private static RunConfiguration configuration = null;

	/**
	 * Each run gets a new StringWriter, so the output area shows only the latest run's output.
	 */
	private StringWriter sout = null;

	private PrintWriter out = null;

	/**
	 * Handshake flag: a dialog raises it on confirm, and the command handler clears it after each
	 * run attempt, whether the run succeeds or fails.
	 */
	private static boolean optionsSet = false;

	public TassUserFrame() {
		initializeComponents();
	}

	public static void setConfiguration(RunConfiguration config) {
		configuration = config;
	}

	public static void optionsSet() {
		optionsSet = true;
	}

	private void initializeComponents() {
		Toolkit toolkit = getToolkit();
		setTitle(NAME + VERSION);
		// These must be set before any dialog is created, because the dialogs read them to size
		// themselves.
		frameWidth = toolkit.getScreenSize().width / 2;
		frameHeight = toolkit.getScreenSize().height / 2;
		setSize(frameWidth, frameHeight);
		// Closing the main window ends the application, whereas the dialogs only hide.
		setDefaultCloseOperation(EXIT_ON_CLOSE);

		contentPanel = new JPanel();
		contentPanel.setLayout(new BorderLayout());
		// Insets are top 20, left 20, bottom 2, right 20.
		contentPanel.setBorder(BorderFactory.createEmptyBorder(20, 20, 2, 20));
		add(contentPanel);

		// contentPanel must exist before setUpTextArea adds to it, and buttonPanel and statusPanel
		// must be built before lowerPanel places them below.
		setUpMenus();
		setUpTextArea();
		setUpButtons();
		setUpStatusBar();

		lowerPanel = new JPanel();
		lowerPanel.setLayout(new BorderLayout());
		lowerPanel.add(buttonPanel, BorderLayout.CENTER);
		lowerPanel.add(statusPanel, BorderLayout.SOUTH);
		contentPanel.add(lowerPanel, BorderLayout.SOUTH);

		setVisible(true);
	}

	private void setUpMenus() {
		menuBar = new JMenuBar();
		menuView = new JMenu("View");
		viewModel = new JMenuItem("View Model");
		// The View items are created disabled and get no listener here.
		viewModel.setEnabled(false);
		menuView.add(viewModel);
		viewTrace = new JMenuItem("View Trace");
		viewTrace.setEnabled(false);
		menuView.add(viewTrace);
		menuBar.add(menuView);
		menuHelp = new JMenu("Help");
		showUsage = new JMenuItem("Show Usage");
		menuHelp.add(showUsage);
		// The Help and About items are routed to this frame's actionPerformed.
		showUsage.addActionListener(this);
		support = new JMenuItem("Support");
		menuHelp.add(support);
		support.addActionListener(this);
		menuBar.add(menuHelp);
		menuAbout = new JMenu("About");
		aboutTass = new JMenuItem("About TASS");
		menuAbout.add(aboutTass);
		aboutTass.addActionListener(this);
		menuBar.add(menuAbout);
		setJMenuBar(menuBar);
	}

	private void setUpTextArea() {
		displayPane = new JScrollPane();
		displayArea = new JTextArea();
		displayArea.setLineWrap(true);
		// Disabling the area stops users from editing the output, and the black disabled-text
		// color keeps the text readable.
		displayArea.setEnabled(false);
		displayArea.setWrapStyleWord(true);
		displayArea.setBorder(BorderFactory.createEtchedBorder());
		displayArea.setDisabledTextColor(Color.BLACK);
		displayPane.getViewport().add(displayArea);
		contentPanel.add(displayPane, BorderLayout.CENTER);
	}

	private void setUpButtons() {
		verifyButton = new JButton("Verify");
		verifyButton.setToolTipText(verifyToolTip);
		verifyButton.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent arg0) {
				// The dialog is modal, so its options are known once it returns.
				if (verifyDialog == null) {
					// The first press constructs the dialog, whose constructor shows it and
					// blocks; later presses reshow the same instance.
					verifyDialog = new VerifyDialog();
				} else {
					verifyDialog.setVisible(true);
				}

				// False when the dialog was cancelled or closed, so nothing runs.
				if (optionsSet) {
					sout = new StringWriter();
					out = new PrintWriter(sout);
					// Output sent to this writer is captured in sout, and its text is shown after
					// run returns.
					configuration.setOut(out);
					Runner runner = new Runner(configuration);
					try {
						// Runs inside the listener, so the window does not repaint until run
						// returns.
						runner.run();
					} catch (Exception exception) {
						exception.printStackTrace();
						// A null message clears the area; the flag is still reset so the next
						// press needs a new confirmation.
						displayArea.setText(exception.getMessage());
						optionsSet = false;
						return;
					}

					displayArea.setText(sout.toString());
					optionsSet = false;
				}
			}

		});

		compareButton = new JButton("Compare");
		compareButton.setToolTipText(compareToolTip);
		compareButton.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				if (compareDialog == null) {
					compareDialog = new CompareDialog();
				} else {
					// Same reuse of the dialog instance as Verify.
					compareDialog.setVisible(true);
				}

				// Same handshake as Verify: run only when the Compare dialog raised the flag, then
				// clear it whatever the outcome.
				if (optionsSet) {
					sout = new StringWriter();
					out = new PrintWriter(sout);
					configuration.setOut(out);
					Runner runner = new Runner(configuration);
					try {
						runner.run();
					} catch (Exception exception) {
						exception.printStackTrace();
						displayArea.setText(exception.getMessage());
						optionsSet = false;
						return;
					}

					displayArea.setText(sout.toString());
					optionsSet = false;
				}
			}
		});

		extractButton = new JButton("Extract");
		extractButton.setToolTipText(extractToolTip);
		extractButton.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				if (extractDialog == null) {
					extractDialog = new ExtractDialog();
				} else {
					extractDialog.setVisible(true);
				}

				// Same handshake as Verify, driven by the Extract dialog's call to optionsSet.
				if (optionsSet) {
					sout = new StringWriter();
					out = new PrintWriter(sout);
					configuration.setOut(out);
					Runner runner = new Runner(configuration);
					try {
						runner.run();
					} catch (Exception exception) {
						exception.printStackTrace();
						displayArea.setText(exception.getMessage());
						optionsSet = false;
						return;
					}

					displayArea.setText(sout.toString());
					optionsSet = false;
				}
			}
		});

		stopButton = new JButton("Stop");
		// Stop starts disabled and gets no listener here.
		stopButton.setEnabled(false);
		stopButton.setToolTipText(stopToolTip);
		extractButton.addActionListener(this);

		buttonPanel = new JPanel();
		buttonPanel.setLayout(new FlowLayout());
		buttonPanel.setBorder(BorderFactory.createTitledBorder("Commands"));
		buttonPanel.add(verifyButton);
		buttonPanel.add(compareButton);
		buttonPanel.add(extractButton);
		buttonPanel.add(stopButton);

	}

	private void setUpStatusBar() {
		statusLabel = new JLabel("Ready");
		statusPanel = new JPanel();
		statusPanel.setBorder(BorderFactory.createEtchedBorder());
		statusPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
		statusPanel.add(statusLabel);
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		Object source = e.getSource();
		// Dispatches on the event source; sources that match none of the three menu items are
		// ignored.
		if (source.equals(aboutTass)) {
			JOptionPane.showMessageDialog(this, tassDescription, "About TASS",
					JOptionPane.INFORMATION_MESSAGE);
		} else if (source.equals(showUsage)) {
			// Replaces whatever run output the area was showing.
			displayArea.setText("");
			displayArea.setText(tassUsage);
		} else if (source.equals(support)) {
			JOptionPane.showMessageDialog(this, supportDescription, "Support",
					JOptionPane.INFORMATION_MESSAGE);
		}
	}

	public static void main(String[] args) {
		// The constructor builds and shows the frame.
		new TassUserFrame();
	}
}
