package app.sequences;

/**
 * An empty subclass of SequenceBase with no fields or methods of its own.
 */
public class IntermediateSequenceBase extends SequenceBase {
}
