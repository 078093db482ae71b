/*
 * Builds a modal dialog and shows it from the constructor, after stacking four panels top to
 * bottom: the two files with their process numbers, the options, the input values and the buttons.
 * Browse, Cancel and Default all reach actionPerformed, which tells them apart by event source.
 * Compare has its own listener, which calls launchComparison. launchComparison checks both files
 * and copies every choice into a new CompareConfiguration. It then hands the configuration to
 * TassUserFrame and hides the dialog. If any check fails it returns early and the dialog stays
 * open with what was entered.
 */
package edu.telvolix.cis.vsl.tass.gui.impl;

import edu.telvolix.cis.vsl.tass.config.CompareConfiguration;
import edu.telvolix.cis.vsl.tass.config.RunConfiguration;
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

/**
 * Modal dialog that collects a specification and an implementation file with a process number for
 * each, the verification options and input values, and passes them on as a CompareConfiguration.
 */
public class CompareDialog extends JDialog implements ActionListener {

	/**
	 * Installed as the content pane; its GridBagLayout puts one panel in each of rows 0 to 3.
	 */
	private JPanel contentPanel = null;

	// specification and implementation file selection, with their process numbers
	private JTextField specificationSelection = null;
	private JButton browseSpecification = null;
	/**
	 * Set only by a Browse approval; sourceFile uses it only while the text field still shows its
	 * absolute path.
	 */
	private File specificationFile = null;
	/**
	 * Its value is an Integer, which launchComparison casts directly.
	 */
	private JSpinner specificationProcessNumber = null;
	private JTextField implementationSelection = null;
	private JButton browseImplementation = null;
	private File implementationFile = null;
	private JSpinner implementationProcessNumber = null;
	/**
	 * Created on first Browse and shared by both Browse buttons; only the title changes between
	 * uses.
	 */
	private JFileChooser fileChooser = null;
	private JPanel filePanel = null;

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
	private JPanel otherOptionsPanel = null;
	private JPanel optionsPanel = null;

	private JTextArea inputValueArea = null;
	private JPanel inputPanel = null;

	// action buttons
	private JButton defaultButton = null;
	private JButton cancelButton = null;
	private JButton compareButton = null;
	private JPanel buttonPanel = null;

	/**
	 * Declared because JDialog is Serializable.
	 */
	public static final long serialVersionUID = 2;

	public CompareDialog() {
		super();
		initializeComponents();
	}

	/**
	 * initialze all the members and lay out the dialog
	 */
	private void initializeComponents() {
		this.setTitle("Compare Options");
		// Half the main frame's width and its full height, read from static fields of
		// TassUserFrame.
		this.setSize(TassUserFrame.frameWidth / 2, TassUserFrame.frameHeight);
		this.setModal(true);
		// Closing with the window control disposes the dialog, while Cancel and Compare only hide
		// it; in both cases the modal show returns.
		this.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		this.setResizable(false);

		contentPanel = new JPanel();
		this.setContentPane(contentPanel);
		// One constraints object is reused for every add; GridBagLayout copies the constraints
		// when a component is added, so changing con afterwards does not move earlier panels.
		GridBagConstraints con = new GridBagConstraints();
		contentPanel.setLayout(new GridBagLayout());
		contentPanel.setBorder(BorderFactory.createEtchedBorder());

		// Each setUp method creates the panel field that the next add reads, so it must run first;
		// swapping the two would add a null panel.
		setUpFileChoosers();
		con.gridy = 0;
		// Never reset, so every row gets weight 0.5.
		con.weighty = 0.5;
		con.fill = GridBagConstraints.HORIZONTAL;
		contentPanel.add(filePanel, con);

		setUpCompareOptions();
		con.gridy = 1;
		contentPanel.add(optionsPanel, con);

		setUpInputValueArea();
		con.gridy = 2;
		contentPanel.add(inputPanel, con);

		setUpButtons();
		con.gridy = 3;
		// The button row takes all remaining rows at the bottom.
		con.gridheight = GridBagConstraints.REMAINDER;
		contentPanel.add(buttonPanel, con);

		// The dialog is modal, so this call blocks the constructor until the dialog is hidden.
		this.setVisible(true);
	}

	/**
	 * a text field, browse button and process number for each of the two programs.
	 */
	private void setUpFileChoosers() {
		filePanel = new JPanel();
		filePanel.setLayout(new GridBagLayout());
		GridBagConstraints con = new GridBagConstraints();
		con.fill = GridBagConstraints.HORIZONTAL;
		// REMAINDER ends the row after each component, so the label, the text field and the row
		// panel of each file stack vertically.
		con.gridwidth = GridBagConstraints.REMAINDER;

		specificationSelection = new JTextField(38);
		browseSpecification = new JButton("Browse");
		specificationProcessNumber = processNumberSpinner();
		addFileRow("Select specification file:", specificationSelection,
				browseSpecification, specificationProcessNumber, con);
		implementationSelection = new JTextField(38);
		browseImplementation = new JButton("Browse");
		implementationProcessNumber = processNumberSpinner();
		addFileRow("Select implementation file:", implementationSelection,
				browseImplementation, implementationProcessNumber, con);
	}

	/**
	 * Registers this dialog as the Browse button's listener, so a click reaches actionPerformed
	 * with the button as its source.
	 */
	private void addFileRow(String label, JTextField selection, JButton browse,
			JSpinner processNumber, GridBagConstraints con) {
		JLabel selectionLabel = new JLabel(label);
		selectionLabel.setLabelFor(selection);
		filePanel.add(selectionLabel, con);
		filePanel.add(selection, con);
		JPanel rowPanel = new JPanel();
		JLabel processNumberLabel = new JLabel("Process Number:");
		processNumberLabel.setLabelFor(processNumber);
		rowPanel.add(processNumberLabel);
		rowPanel.add(processNumber);
		browse.addActionListener(this);
		rowPanel.add(browse);
		filePanel.add(rowPanel, con);
	}

	/**
	 * Starts at 1, cannot go below 1 and has no upper bound.
	 */
	private JSpinner processNumberSpinner() {
		// The no-argument model starts at Integer 0 with no bounds; the value is set to 1 before
		// the minimum is set, so it never sits below the minimum. It stays an Integer, which
		// launchComparison's cast relies on.
		SpinnerNumberModel processNumberModel = new SpinnerNumberModel();
		processNumberModel.setValue(1);
		processNumberModel.setMinimum(1);
		processNumberModel.setStepSize(1);
		return new JSpinner(processNumberModel);
	}

	/**
	 * reduce strategy, deadlock type, and other options.
	 */
	private void setUpCompareOptions() {
		urgentReduce = new JRadioButton("Urgent");
		// Urgent and Absolute are preselected, and the Default button restores the same two
		// choices.
		urgentReduce.setSelected(true);
		standardReduce = new JRadioButton("Standard");
		reduceGroup = new ButtonGroup();
		reduceGroup.add(urgentReduce);
		reduceGroup.add(standardReduce);
		reducePanel = new JPanel();
		// Two rows with as many columns as needed, so the two buttons stack vertically.
		reducePanel.setLayout(new GridLayout(2, 0));
		reducePanel.setBorder(BorderFactory.createTitledBorder("Reduction"));
		reducePanel.add(urgentReduce);
		reducePanel.add(standardReduce);

		absoluteDeadlock = new JRadioButton("Absolute");
		absoluteDeadlock.setSelected(true);
		potentialDeadlock = new JRadioButton("Potential");
		ignoreDeadlock = new JRadioButton("Ignore");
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

		verboseOption = new JCheckBox("Verbose");
		simplifyOption = new JCheckBox("Simplify");
		otherOptionsPanel = new JPanel();
		otherOptionsPanel.setBorder(BorderFactory.createTitledBorder("Other"));
		otherOptionsPanel.setLayout(new GridLayout(2, 1));
		otherOptionsPanel.add(verboseOption);
		otherOptionsPanel.add(simplifyOption);

		optionsPanel = new JPanel();
		optionsPanel.setBorder(BorderFactory.createTitledBorder("Options"));
		// Places the reduction, deadlock and other-options panels side by side.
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
		GridBagConstraints con = new GridBagConstraints();
		inputPanel.setLayout(new GridBagLayout());
		con.gridx = 0;
		con.gridwidth = GridBagConstraints.REMAINDER;
		con.fill = GridBagConstraints.HORIZONTAL;
		JLabel inputLabel = new JLabel("Input Values:");
		inputPanel.add(inputLabel, con);
		// Seven rows by 38 columns, wrapping at word boundaries; its text goes unparsed to
		// VerifyDialog.readInputValues on Compare.
		inputValueArea = new JTextArea(7, 38);
		inputValueArea.setLineWrap(true);
		inputValueArea.setWrapStyleWord(true);
		inputLabel.setLabelFor(inputValueArea);
		inputValueArea.setBorder(BorderFactory.createLoweredBevelBorder());
		// Adding the area to the viewport makes it scroll once the text exceeds its seven rows.
		JScrollPane scrollPanel = new JScrollPane();
		scrollPanel.getViewport().add(inputValueArea);
		inputPanel.add(scrollPanel, con);
	}

	/**
	 * default, cancel, and compare buttons
	 */
	private void setUpButtons() {
		defaultButton = new JButton("Default");
		defaultButton.addActionListener(this);
		cancelButton = new JButton("Cancel");
		cancelButton.addActionListener(this);
		compareButton = new JButton("Compare");
		// Compare is not routed through actionPerformed, which therefore has no Compare branch.
		compareButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg) {
				launchComparison();
			}
		});

		buttonPanel = new JPanel();
		buttonPanel.add(defaultButton);
		buttonPanel.add(cancelButton);
		buttonPanel.add(compareButton);
	}

	/**
	 * listeners.
	 */
	public void actionPerformed(ActionEvent event) {
		// JButton does not override equals, so each test matches only that exact button object.
		if (event.getSource().equals(browseSpecification)) {
			File file = chooseFile("Select specification file");
			// A cancelled chooser gives null, so the earlier file and text are kept.
			if (file != null) {
				specificationFile = file;
				// Showing the absolute path is what lets sourceFile recognise the picked file
				// later.
				specificationSelection.setText(file.getAbsolutePath());
			}
		} else if (event.getSource().equals(browseImplementation)) {
			File file = chooseFile("Select implementation file");
			if (file != null) {
				implementationFile = file;
				implementationSelection.setText(file.getAbsolutePath());
			}
		} else if (event.getSource().equals(cancelButton)) {
			// Only hides the dialog; no configuration is passed on.
			setVisible(false);
		} else if (event.getSource().equals(defaultButton)) {
			// Resets every control, but not specificationFile or implementationFile; with the text
			// fields emptied, sourceFile will not reuse those files.
			urgentReduce.setSelected(true);
			absoluteDeadlock.setSelected(true);
			verboseOption.setSelected(false);
			simplifyOption.setSelected(false);
			specificationProcessNumber.setValue(1);
			implementationProcessNumber.setValue(1);
			specificationSelection.setText("");
			implementationSelection.setText("");
			inputValueArea.setText("");
		}
	}

	/**
	 * The chooser is created once and kept; gives null when the user does not approve.
	 */
	private File chooseFile(String title) {
		if (fileChooser == null) {
			fileChooser = new JFileChooser();
			fileChooser.addChoosableFileFilter(new SourceFilter());
			// Without the accept-all filter, the chooser lists only folders and .xml files.
			fileChooser.setAcceptAllFileFilterUsed(false);
		}
		fileChooser.setDialogTitle(title);
		// Labels the approve button "Select"; cancelling or closing the chooser gives null.
		if (fileChooser.showDialog(this, "Select") == JFileChooser.APPROVE_OPTION)
			return fileChooser.getSelectedFile();
		return null;
	}

	/**
	 * A file picked with Browse is used while the text field shows its path; gives null after
	 * telling the user when the field is empty or names a missing file.
	 */
	private File sourceFile(File picked, JTextField selection) {
		// Example: after Browse picks /w/a.xml, a field still reading /w/a.xml returns that File;
		// if the user types /w/b.xml, a new File is built from the text instead.
		if (picked != null && picked.getAbsolutePath().equals(selection.getText()))
			return picked;
		if (selection.getText().length() == 0) {
			JOptionPane.showMessageDialog(this,
					"Please type in the source file name", "Information",
					JOptionPane.INFORMATION_MESSAGE);
			return null;
		}
		// A relative name is resolved against the working directory, so the existence check
		// depends on where the program was started.
		File file = new File(selection.getText());
		if (!file.exists()) {
			JOptionPane.showMessageDialog(this, "Source file \""
					+ selection.getText() + "\" doesn't exist.", "Error",
					JOptionPane.ERROR_MESSAGE);
			return null;
		}
		return file;
	}

	/**
	 * call the comparison.
	 */
	private void launchComparison() {
		// Created before the checks; if a check fails it is dropped and nothing reaches
		// TassUserFrame.
		CompareConfiguration configuration = new CompareConfiguration();
		File specification = sourceFile(specificationFile,
				specificationSelection);

		// The specification is checked first, so at most one message appears per click.
		if (specification == null)
			return;
		File implementation = sourceFile(implementationFile,
				implementationSelection);
		if (implementation == null)
			return;
		configuration.setSourceFile(specification);
		configuration.setModelName(Strings.rootName(specification.getName()));
		// The spinner values are Integers, so this cast holds.
		configuration.setNumProcs((Integer) specificationProcessNumber
				.getValue());
		configuration.setImplementationFile(implementation);
		configuration.setImplementationModelName(Strings
				.rootName(implementation.getName()));
		configuration.setImplementationNumProcs((Integer) implementationProcessNumber
				.getValue());
		// Standard is chosen whenever Urgent is not selected.
		if (urgentReduce.isSelected())
			configuration
					.setReductionStrategy(RunConfiguration.ReductionStrategy.URGENT);
		else
			configuration
					.setReductionStrategy(RunConfiguration.ReductionStrategy.STANDARD);
		// With Absolute and Potential both unselected, the last branch gives IGNORE.
		if (absoluteDeadlock.isSelected())
			configuration
					.setDeadlockStrategy(RunConfiguration.DeadlockStrategy.ABSOLUTE);
		else if (potentialDeadlock.isSelected())
			configuration
					.setDeadlockStrategy(RunConfiguration.DeadlockStrategy.POTENTIAL);
		else
			configuration
					.setDeadlockStrategy(RunConfiguration.DeadlockStrategy.IGNORE);
		configuration.setVerbose(verboseOption.isSelected());
		configuration.setSimplify(simplifyOption.isSelected());
		// The input values are read last, after every option is set; a false result leaves the
		// dialog open.
		if (!VerifyDialog.readInputValues(this, inputValueArea.getText(),
				configuration))
			return;

		// Hands over the configuration before hiding, so it is in place when the blocked
		// constructor returns.
		TassUserFrame.setConfiguration(configuration);
		TassUserFrame.optionsSet();
		setVisible(false);
	}
}
