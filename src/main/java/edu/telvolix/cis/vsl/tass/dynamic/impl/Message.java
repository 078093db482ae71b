/*
 * Holds one message between processes: its sender, its receiver, a tag value and an array of data,
 * all fixed at construction and read through accessors. Two messages are equal when they have the
 * very same source and destination process objects and equal tag and data values.
 */
package edu.telvolix.cis.vsl.tass.dynamic.impl;

import edu.telvolix.cis.vsl.tass.dynamic.IF.value.ArrayValueIF;
import edu.telvolix.cis.vsl.tass.dynamic.IF.value.MessageIF;
import edu.telvolix.cis.vsl.tass.dynamic.IF.value.ValueIF;
import edu.telvolix.cis.vsl.tass.model.IF.ProcessIF;

import java.util.Objects;

class Message implements MessageIF {

	private ProcessIF source, destination;

	private ValueIF tag;

	private ArrayValueIF data;

	Message(ProcessIF source, ProcessIF destination, ValueIF tag, ArrayValueIF data) {
		this.source = source;
		this.destination = destination;
		this.tag = tag;
		this.data = data;
	}

	public ProcessIF source() {
		return source;
	}

	public ProcessIF destination() {
		return destination;
	}

	public ValueIF tag() {
		return tag;
	}

	public ArrayValueIF data() {
		return data;
	}

	@Override
	public boolean equals(Object object) {
		// Processes are compared by identity, not by equals, while the tag and the data use their
		// own equals.
		return object instanceof Message && source == ((Message) object).source
				&& destination == ((Message) object).destination
				&& tag.equals(((Message) object).tag) && data.equals(((Message) object).data);
	}

	@Override
	public int hashCode() {
		return Objects.hash(source, destination, tag, data);
	}

	@Override
	public String toString() {
		// Processes print only as their pid, so the text shows the route as source->destination.
		return "message(" + source.pid() + "->" + destination.pid() + ", tag " + tag + ", " + data
				+ ")";
	}
}
