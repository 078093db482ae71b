/*
 * Collects the inputs for a model extraction in a modal dialog and hands them to the main frame
 * through its static setters. The constructor builds three stacked panels (source path with
 * Browse, process-count spinner, Extract/Cancel) and shows the dialog, which blocks the caller
 * until the dialog is hidden. Browse fills both the text field and a cached File. Extract checks
 * the path, builds a VerifyConfiguration, calls TassUserFrame.setConfiguration and then
 * optionsSet, and hides. Cancel and the close button only hide, so the caller sees no new options.
 */
package edu.telvolix.cis.vsl.tass.gui.impl;

import edu.telvolix.cis.vsl.tass.config.VerifyConfiguration;
import edu.telvolix.cis.vsl.tass.util.Strings;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SpinnerNumberModel;

public class ExtractDialog extends JDialog implements ActionListener {

	private JPanel contentPanel = null;

	private JLabel fileSelectionLabel = null;

	private JTextField fileSelection = null;

	private JFileChooser fileChooser = null;

	private JButton browseFile = null;

	private JPanel filePanel = null;

	/**
	 * File last accepted through Browse or Extract; Extract reuses it only while the text field
	 * still holds its absolute path, and it is reset to null when a typed path does not exist.
	 */
	private File sourceFile = null;

	private SpinnerNumberModel processNumberModel = null;

	private JLabel processNumberLabel = null;

	private JSpinner processNumberOption = null;

	private JPanel processNumberPanel = null;

	private JButton extractButton = null;

	private JButton cancelButton = null;

	private JPanel buttonPanel = null;

	public ExtractDialog() {
		// Returns only after the dialog is hidden, because initializeComponents ends by showing a
		// modal dialog.
		initializeComponents();
	}

	private void initializeComponents() {
		setTitle("Extract Options");
		// Half the main frame's size; the frame sets these statics during its own initialization,
		// so both are 0 if no TassUserFrame has been initialized yet.
		setSize(TassUserFrame.frameWidth / 2, TassUserFrame.frameHeight / 2);
		setResizable(false);
		setModal(true);
		// Hiding instead of disposing keeps the typed path, spinner value and cached file for the
		// next showing.
		setDefaultCloseOperation(JDialog.HIDE_ON_CLOSE);

		contentPanel = new JPanel();
		add(contentPanel);
		contentPanel.setBorder(BorderFactory.createEtchedBorder());

		GridBagLayout layout = new GridBagLayout();
		GridBagConstraints con = new GridBagConstraints();
		contentPanel.setLayout(layout);

		setUpFileSelection();
		// Rows 0, 2 and 4 are used; GridBagLayout gives rows with no components no height, so only
		// their order decides the stacking.
		con.gridy = 0;
		con.fill = GridBagConstraints.HORIZONTAL;
		con.gridwidth = GridBagConstraints.REMAINDER;
		contentPanel.add(filePanel, con);

		setUpProcessNumberOption();
		con.gridy = 2;
		contentPanel.add(processNumberPanel, con);

		setUpButtons();
		con.gridy = 4;
		contentPanel.add(buttonPanel, con);

		// Blocks here until Extract, Cancel or the close button hides the dialog.
		setVisible(true);
	}

	private void setUpFileSelection() {
		filePanel = new JPanel();
		GridBagLayout layout = new GridBagLayout();
		GridBagConstraints con = new GridBagConstraints();
		filePanel.setLayout(layout);

		con.fill = GridBagConstraints.HORIZONTAL;
		con.gridwidth = GridBagConstraints.REMAINDER;
		fileSelectionLabel = new JLabel("Select Source File:");
		filePanel.add(fileSelectionLabel, con);

		fileSelection = new JTextField(38);
		fileSelectionLabel.setLabelFor(fileSelection);
		filePanel.add(fileSelection, con);

		browseFile = new JButton("Browse");
		con.anchor = GridBagConstraints.EAST;
		con.fill = GridBagConstraints.NONE;
		filePanel.add(browseFile, con);
		browseFile.addActionListener(this);
	}

	private void setUpProcessNumberOption() {
		// The count starts at 1 with a minimum of 1 and no maximum, so it can never drop below one
		// process; the values are Integers, which the cast in extractModel relies on.
		processNumberModel = new SpinnerNumberModel();
		processNumberModel.setValue(1);
		processNumberModel.setMinimum(1);
		processNumberModel.setStepSize(1);
		processNumberLabel = new JLabel("Process Number:");
		processNumberOption = new JSpinner(processNumberModel);

		processNumberPanel = new JPanel();
		GridBagLayout layout = new GridBagLayout();
		GridBagConstraints con = new GridBagConstraints();
		processNumberPanel.setLayout(layout);

		con.fill = GridBagConstraints.HORIZONTAL;
		con.gridwidth = GridBagConstraints.REMAINDER;
		processNumberPanel.add(processNumberLabel, con);
		processNumberLabel.setLabelFor(processNumberOption);

		con.fill = GridBagConstraints.BOTH;
		con.gridwidth = GridBagConstraints.REMAINDER;
		processNumberPanel.add(processNumberOption, con);
	}

	private void setUpButtons() {
		buttonPanel = new JPanel();
		GridBagLayout layout = new GridBagLayout();
		GridBagConstraints con = new GridBagConstraints();
		buttonPanel.setLayout(layout);

		// Both buttons share this weight, so spare horizontal space is split evenly between them.
		con.weightx = 0.5;

		extractButton = new JButton("Extract");
		extractButton.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				extractModel();
			}
		});
		buttonPanel.add(extractButton, con);

		cancelButton = new JButton("Cancel");
		cancelButton.addActionListener(this);
		buttonPanel.add(cancelButton, con);
	}

	/**
	 * A file picked through Browse is used while the text field still shows its path; otherwise the
	 * text field is read.
	 */
	private void extractModel() {
		VerifyConfiguration configuration = new VerifyConfiguration();

		// Example: after browsing to /data/a.c the field shows /data/a.c and that File is reused;
		// if the user edits the field to /data/b.c, the paths differ and a new File is built from
		// the text.
		if (sourceFile == null || !sourceFile.getAbsolutePath().equals(fileSelection.getText())) {
			// An empty field keeps the dialog open with no options handed over.
			if (fileSelection.getText().length() == 0) {
				JOptionPane.showMessageDialog(this,
						"Please type in the source file name", "Information",
						JOptionPane.INFORMATION_MESSAGE);
				return;
			}
			sourceFile = new File(fileSelection.getText());
			if (!sourceFile.exists()) {
				JOptionPane.showMessageDialog(this, "Source file \""
						+ fileSelection.getText() + "\" doesn't exist.",
						"Error", JOptionPane.ERROR_MESSAGE);
				// Reset so the next Extract press reads the text field again instead of reusing
				// the missing file.
				sourceFile = null;
				return;
			}
		}

		configuration.setSourceFile(sourceFile);
		// The model name is Strings.rootName applied to the file name without its directory part.
		configuration.setModelName(Strings.rootName(sourceFile.getName()));
		configuration.setNumProcs((Integer) processNumberOption.getValue());
		configuration.setVerbose(true);

		// The configuration is stored first and the flag raised second; the frame's command
		// handler checks the flag once this modal dialog returns and then runs the stored
		// configuration.
		TassUserFrame.setConfiguration(configuration);
		TassUserFrame.optionsSet();
		// Hiding releases the caller that is blocked on showing this dialog.
		setVisible(false);
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		if (e.getSource().equals(browseFile)) {
			// The chooser is built on the first Browse and kept, so later presses reopen it where
			// the user last navigated.
			if (fileChooser == null) {
				fileChooser = new JFileChooser();
				fileChooser.addChoosableFileFilter(new SourceFilter());
				// With the accept-all filter removed, SourceFilter is the only filter offered.
				fileChooser.setAcceptAllFileFilterUsed(false);
				fileChooser.setDialogTitle("Select MiniMP source file");
			}

			int returnValue = fileChooser.showDialog(this, "Select");
			// Cancelling the chooser leaves both the field and the cached file unchanged.
			if (returnValue == JFileChooser.APPROVE_OPTION) {
				sourceFile = fileChooser.getSelectedFile();
				fileSelection.setText(sourceFile.getAbsolutePath());
			}
		} else if (e.getSource().equals(cancelButton)) {
			// Hides without calling the frame's setters, so the caller runs nothing.
			setVisible(false);
		}
	}

	public static final long serialVersionUID = 3L;
}
