package edu.telvolix.cis.vsl.tass.config;

/**
 * The configuration of a run on one program: verify, or extract its model with verbose on.
 */
public class VerifyConfiguration extends RunConfiguration {
}
