/*
 * A modal Swing dialog that collects the settings for one verification run and passes them on as a
 * VerifyConfiguration. The constructor builds four stacked panels (source file, options, input
 * values, buttons) and then shows itself. Because the dialog is modal, the constructor does not
 * return until the dialog is hidden. Browse, Default and Cancel are handled in actionPerformed.
 * Verify goes to launchVerification, which checks the source file, copies every selection into the
 * configuration and parses the input text with readInputValues. Only when all of these succeed
 * does it hand the configuration to TassUserFrame and hide the dialog. The field sourceFile is
 * shared between the Browse handler and launchVerification.
 */
package edu.telvolix.cis.vsl.tass.gui.impl;

import edu.telvolix.cis.vsl.tass.config.RunConfiguration;
import edu.telvolix.cis.vsl.tass.config.VerifyConfiguration;
import edu.telvolix.cis.vsl.tass.util.Strings;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SpinnerNumberModel;
import javax.swing.WindowConstants;

public class VerifyDialog extends JDialog implements ActionListener {

	private JPanel contentPanel = null;

	// source file selection
	private JTextField fileSelection = null;
	private JLabel fileSelectionLabel = null;
	private JButton browseFile = null;
	private JFileChooser fileChooser = null;
	private JPanel filePanel = null;
	/**
	 * Set by Browse, or by launchVerification from a typed path, and cleared to null when a typed
	 * path does not exist; launchVerification reuses it only while its absolute path still equals
	 * the field's text.
	 */
	private File sourceFile = null;

	// reduction types
	private JRadioButton urgentReduce = null, standardReduce = null;
	private JPanel reducePanel = null;
	private ButtonGroup reduceGroup = null;

	// deadlock options
	private JRadioButton absoluteDeadlock = null;
	private JRadioButton potentialDeadlock = null;
	private JRadioButton ignoreDeadlock = null;
	private JPanel deadlockPanel = null;
	private ButtonGroup deadlockGroup = null;

	// other options
	private JCheckBox verboseOption = null;
	private JCheckBox simplifyOption = null;
	private JSpinner processNumberOption = null;
	private JLabel processNumberLabel = null;
	/**
	 * The spinner's model: it starts at 1 with a minimum of 1, no maximum and a step of 1, so it
	 * always holds Integer values.
	 */
	private SpinnerNumberModel processNumberModel = null;
	private JPanel otherOptionsPanel = null;
	private JPanel optionsPanel = null;

	private JLabel inputLabel = null;
	private JTextArea inputValueArea = null;
	private JScrollPane scrollPanel = null;
	private JPanel inputPanel = null;

	// action buttons
	private JButton defaultButton = null;
	private JButton cancelButton = null;
	private JButton verifyButton = null;
	private JPanel buttonPanel = null;

	public static final long serialVersionUID = 1;

	public VerifyDialog() {
		super();
		initializeComponents();
	}

	/**
	 * initialze all the members and lay out the dialog
	 */
	private void initializeComponents() {
		this.setTitle("Verify Options");
		// Half the main frame's width and its full height, taken from TassUserFrame's static
		// sizes.
		this.setSize(TassUserFrame.frameWidth / 2, TassUserFrame.frameHeight);
		this.setModal(true);
		// Closing the window disposes it, while Cancel and a successful Verify only hide it.
		this.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		this.setResizable(false);

		contentPanel = new JPanel();
		this.setContentPane(contentPanel);
		GridBagLayout layout = new GridBagLayout();
		GridBagConstraints con = new GridBagConstraints();
		contentPanel.setLayout(layout);
		contentPanel.setBorder(BorderFactory.createEtchedBorder());

		// browse file button and text field for source file
		setUpFileChooser();
		// One constraints object is reused for all four rows, so weighty and HORIZONTAL fill set
		// here carry over to rows 1 to 3.
		con.gridy = 0;
		con.weighty = 0.5;
		con.fill = GridBagConstraints.HORIZONTAL;
		contentPanel.add(filePanel, con);

		// verify options
		setUpVerifyOptions();
		con.gridy = 1;
		contentPanel.add(optionsPanel, con);

		// input value area
		setUpInputValueArea();
		con.gridy = 2;
		contentPanel.add(inputPanel, con);

		// default, verify and cancel buttons
		setUpButtons();
		con.gridy = 3;
		// The button row is the last row, so it takes whatever vertical space remains.
		con.gridheight = GridBagConstraints.REMAINDER;
		contentPanel.add(buttonPanel, con);

		// Showing a modal dialog blocks here until setVisible(false) or a close, so every
		// component must be built before this call.
		this.setVisible(true);
	}

	/**
	 * browse file button and text field for source file.
	 */
	private void setUpFileChooser() {
		filePanel = new JPanel();
		GridBagLayout layout = new GridBagLayout();
		GridBagConstraints con = new GridBagConstraints();

		filePanel.setLayout(layout);
		// label for the text field
		fileSelectionLabel = new JLabel("Select source file:");
		con.fill = GridBagConstraints.HORIZONTAL;
		// REMAINDER ends the row after each component, so the label, the field and the button each
		// sit on a row of their own; the same constraints also give the field horizontal fill.
		con.gridwidth = GridBagConstraints.REMAINDER;
		layout.setConstraints(fileSelectionLabel, con);
		filePanel.add(fileSelectionLabel);
		// the 'text field'
		fileSelection = new JTextField(38);
		layout.setConstraints(fileSelection, con);
		fileSelectionLabel.setLabelFor(fileSelection);
		filePanel.add(fileSelection);
		// the 'browse' button for popping out file chooser
		browseFile = new JButton("Browse");
		// The button keeps its natural size and is pushed to the right edge instead of stretching
		// like the field.
		con.fill = GridBagConstraints.NONE;
		con.anchor = GridBagConstraints.EAST;
		layout.setConstraints(browseFile, con);
		browseFile.addActionListener(this);
		filePanel.add(browseFile);

	}

	/**
	 * reduce strategy, deadlock type, and other options.
	 */
	private void setUpVerifyOptions() {
		// two radio buttons for reduce strategy
		urgentReduce = new JRadioButton("Urgent");
		urgentReduce.setSelected(true);
		standardReduce = new JRadioButton("Standard");
		// The group makes the two choices exclusive, and because Urgent starts selected, exactly
		// one is always on; launchVerification treats "not Urgent" as Standard.
		reduceGroup = new ButtonGroup();
		reduceGroup.add(urgentReduce);
		reduceGroup.add(standardReduce);
		reducePanel = new JPanel();
		// Two rows, with as many columns as the buttons need.
		reducePanel.setLayout(new GridLayout(2, 0));
		reducePanel.setBorder(BorderFactory.createTitledBorder("Reduction"));
		reducePanel.add(urgentReduce);
		reducePanel.add(standardReduce);

		// three radio buttons for deadlock option
		absoluteDeadlock = new JRadioButton("Absolute");
		absoluteDeadlock.setSelected(true);
		potentialDeadlock = new JRadioButton("Potential");
		ignoreDeadlock = new JRadioButton("Ignore");
		// As with reduction, exactly one of the three is always selected, which
		// launchVerification's if/else chain depends on.
		deadlockGroup = new ButtonGroup();
		deadlockGroup.add(absoluteDeadlock);
		deadlockGroup.add(potentialDeadlock);
		deadlockGroup.add(ignoreDeadlock);
		deadlockPanel = new JPanel();
		deadlockPanel.setBorder(BorderFactory.createTitledBorder("Deadlock"));
		deadlockPanel.setLayout(new GridLayout(3, 0));
		deadlockPanel.add(absoluteDeadlock);
		deadlockPanel.add(potentialDeadlock);
		deadlockPanel.add(ignoreDeadlock);

		// 2 check boxes and process number
		verboseOption = new JCheckBox("Verbose");
		verboseOption.setSelected(false);
		simplifyOption = new JCheckBox("Simplify");
		simplifyOption.setSelected(false);
		processNumberLabel = new JLabel("Process Number:");
		processNumberModel = new SpinnerNumberModel();
		// The value is an autoboxed Integer, and stepping keeps that type, which makes the
		// (Integer) cast in launchVerification hold.
		processNumberModel.setValue(1);
		processNumberModel.setMinimum(1);
		processNumberModel.setStepSize(1);
		processNumberOption = new JSpinner(processNumberModel);
		processNumberLabel.setLabelFor(processNumberOption);
		otherOptionsPanel = new JPanel();
		otherOptionsPanel.setBorder(BorderFactory.createTitledBorder("Other"));
		otherOptionsPanel.setLayout(new GridLayout(4, 1));
		otherOptionsPanel.add(verboseOption);
		otherOptionsPanel.add(simplifyOption);
		otherOptionsPanel.add(processNumberLabel);
		otherOptionsPanel.add(processNumberOption);

		// total panel
		optionsPanel = new JPanel();
		optionsPanel.setBorder(BorderFactory.createTitledBorder("Options"));
		optionsPanel.setLayout(new GridLayout(1, 3));
		optionsPanel.add(reducePanel);
		optionsPanel.add(deadlockPanel);
		optionsPanel.add(otherOptionsPanel);

	}

	/**
	 * setup input value area.
	 */
	private void setUpInputValueArea() {
		inputPanel = new JPanel();
		GridBagLayout layout = new GridBagLayout();
		GridBagConstraints con = new GridBagConstraints();
		inputPanel.setLayout(layout);
		// a label and text area for input value
		inputLabel = new JLabel("Input Values:");
		con.gridx = 0;
		con.gridwidth = GridBagConstraints.REMAINDER;
		con.fill = GridBagConstraints.HORIZONTAL;
		layout.setConstraints(inputLabel, con);
		inputPanel.add(inputLabel);
		// Seven rows by 38 columns, wrapping at word boundaries so long input lists stay visible
		// without horizontal scrolling.
		inputValueArea = new JTextArea(7, 38);
		inputValueArea.setLineWrap(true);
		inputValueArea.setWrapStyleWord(true);
		inputLabel.setLabelFor(inputValueArea);
		inputValueArea.setBorder(BorderFactory.createLoweredBevelBorder());
		scrollPanel = new JScrollPane();
		// The text area becomes the scroll pane's view, and the scroll pane is the component added
		// to the panel.
		scrollPanel.getViewport().add(inputValueArea);
		layout.setConstraints(inputValueArea, con);
		inputPanel.add(scrollPanel);
	}

	/**
	 * default, cancel, and verify buttons
	 */
	private void setUpButtons() {
		defaultButton = new JButton("Default");
		defaultButton.addActionListener(this);
		cancelButton = new JButton("Cancel");
		cancelButton.addActionListener(this);
		verifyButton = new JButton("Verify");

		// Verify has its own listener, so actionPerformed only ever sees Browse, Cancel and
		// Default.
		verifyButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg) {
				launchVerification();
			}
		});

		buttonPanel = new JPanel();
		buttonPanel.add(defaultButton);
		buttonPanel.add(cancelButton);
		buttonPanel.add(verifyButton);
	}

	/**
	 * listeners.
	 */
	public void actionPerformed(ActionEvent event) {
		if (event.getSource().equals(browseFile)) {
			// The chooser is built once and reused, so later Browse clicks open it in the folder
			// where the last one left off.
			if (fileChooser == null) {
				fileChooser = new JFileChooser();
				fileChooser.addChoosableFileFilter(new SourceFilter());
				// With the all-files choice removed, only files accepted by the added filter are
				// offered.
				fileChooser.setAcceptAllFileFilterUsed(false);
				fileChooser.setDialogTitle("Select MiniMP source file");
			}
			int returnValue = fileChooser.showDialog(this, "Select");
			// A cancelled chooser leaves both sourceFile and the field unchanged.
			if (returnValue == JFileChooser.APPROVE_OPTION) {
				sourceFile = fileChooser.getSelectedFile();
				fileSelection.setText(sourceFile.getAbsolutePath());
			}
		} else if (event.getSource().equals(cancelButton)) {
			// Hides without building a configuration, so TassUserFrame is not notified.
			setVisible(false);
		} else if (event.getSource().equals(defaultButton)) {
			// default options:
			// urgent reduction, absolute deadlock,
			// no verbose, no simplification,
			// 1 process,
			// no input value
			urgentReduce.setSelected(true);
			absoluteDeadlock.setSelected(true);
			verboseOption.setSelected(false);
			simplifyOption.setSelected(false);
			processNumberOption.setValue(1);
			// Only the text is cleared. A file picked with Browse is used only while the field
			// shows its path.
			fileSelection.setText("");
			inputValueArea.setText("");
		}
	}

	/**
	 * call the verifier.
	 */
	private void launchVerification() {
		VerifyConfiguration configuration = new VerifyConfiguration();

		// A file picked with Browse is used while the field still shows its path; otherwise the
		// typed path is read.
		if (sourceFile == null || !sourceFile.getAbsolutePath().equals(fileSelection.getText()))
			if (fileSelection.getText().length() == 0) {

				JOptionPane.showMessageDialog(this,
						"Please type in the source file name", "Information",
						JOptionPane.INFORMATION_MESSAGE);
				return;
			} else {
				sourceFile = new File(fileSelection.getText());
				// A missing file is reported, and sourceFile is cleared so that a later Verify
				// does not pick it up.
				if (!sourceFile.exists()) {
					JOptionPane.showMessageDialog(this,
							"Source file \"" + fileSelection.getText()
									+ "\" doesn't exist.", "Error",
							JOptionPane.ERROR_MESSAGE);
					sourceFile = null;
					return;
				}
			}
		configuration.setSourceFile(sourceFile);

		// The model name is derived from the file's name alone, without its directory.
		configuration.setModelName(Strings.rootName(sourceFile.getName()));

		if (urgentReduce.isSelected())
			configuration
					.setReductionStrategy(RunConfiguration.ReductionStrategy.URGENT);
		else
			configuration
					.setReductionStrategy(RunConfiguration.ReductionStrategy.STANDARD);

		if (absoluteDeadlock.isSelected())
			configuration
					.setDeadlockStrategy(RunConfiguration.DeadlockStrategy.ABSOLUTE);
		else if (potentialDeadlock.isSelected())
			configuration
					.setDeadlockStrategy(RunConfiguration.DeadlockStrategy.POTENTIAL);
		else
			configuration
					.setDeadlockStrategy(RunConfiguration.DeadlockStrategy.IGNORE);

		// Verbose and simplify are only ever switched on here; when a box is unchecked, nothing is
		// set and the configuration keeps its own starting value.
		if (verboseOption.isSelected())
			configuration.setVerbose(true);

		if (simplifyOption.isSelected())
			configuration.setSimplify(true);

		// The cast holds because the spinner model only produces Integers, as noted at its setup.
		configuration.setNumProcs((Integer) processNumberOption.getValue());

		// On a parse error the dialog stays open and nothing reaches TassUserFrame, even though
		// some inputs may already be stored in this configuration.
		if (!readInputValues(this, inputValueArea.getText(), configuration))
			return;

		// The configuration must be set before optionsSet is called, because that notification
		// follows the stored configuration.
		TassUserFrame.setConfiguration(configuration);
		TassUserFrame.optionsSet();

		setVisible(false);
	}

	/**
	 * get input values, each of the form "-inputN=V", into the configuration. A bad token shows a
	 * "Format Error" message over the dialog and gives false.
	 */
	static boolean readInputValues(JDialog dialog, String text,
			RunConfiguration configuration) {
		// Empty text means no inputs and succeeds. Tokens are split on single spaces only: a
		// leading space or a double space yields an empty token, which fails the '=' check. A
		// newline is not a separator, so "-inputa=1\n-inputb=2" becomes one token whose value
		// "1\n-inputb=2" fails integer parsing.
		if (text.length() > 0) {
			String[] inputValues = text.split(" ");
			for (int i = 0; i < inputValues.length; i++) {
				int equalsIndex = inputValues[i].indexOf('=');
				int decimalPosition = inputValues[i].indexOf('.');
				// Every token needs both the "-input" prefix and an '='. For example, "-inputx=5"
				// has '=' at index 7, giving name "x" and value "5".
				if (equalsIndex < 0 || !inputValues[i].startsWith("-input")) {
					JOptionPane
							.showMessageDialog(
									dialog,
									"Syntax for input variable value is \"-inputN=V\",\n where N is an input variable name and V a value.",
									"Format Error", JOptionPane.ERROR_MESSAGE);
					return false;
				} else {
					// Index 6 is the length of "-input", so the name is everything between the
					// prefix and the first '='.
					String variableName = inputValues[i].substring(6,
							equalsIndex);
					String valueString = inputValues[i].substring(
							equalsIndex + 1, inputValues[i].length());
					Object value;

					// Only the exact, lower-case words become Booleans; "True" falls through to
					// integer parsing and is rejected.
					if ("true".equals(valueString))
						value = new Boolean(true);
					else if ("false".equals(valueString))
						value = new Boolean(false);
					else if (decimalPosition < 0)
						try {
							// Must fit an int: "42" gives 42, but "3000000000" or "1e3" (which has
							// no '.') is reported as illegal.
							value = new Integer(valueString);
						} catch (NumberFormatException e) {
							JOptionPane.showMessageDialog(dialog,
									"Illegal numeric value for input: "
											+ inputValues[i], "Format Error",
									JOptionPane.ERROR_MESSAGE);
							return false;
						}
					else
						try {
							// A '.' selects Double, so "2.5" gives 2.5 and "2.x" is reported as
							// illegal.
							value = new Double(valueString);
						} catch (NumberFormatException e) {
							JOptionPane.showMessageDialog(dialog,
									"Illegal numeric value for input: "
											+ inputValues[i], "Format Error",
									JOptionPane.ERROR_MESSAGE);
							return false;
						}
					// Each good token is stored as soon as it is read, so tokens before a bad one
					// are already in the configuration when false is returned.
					configuration.setInput(variableName, value);
				}
			}
		}

		return true;
	}
}
