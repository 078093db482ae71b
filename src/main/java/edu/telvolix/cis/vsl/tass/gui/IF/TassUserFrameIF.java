package edu.telvolix.cis.vsl.tass.gui.IF;

/**
 * The main window of the GUI.
 */
public interface TassUserFrameIF {
}
