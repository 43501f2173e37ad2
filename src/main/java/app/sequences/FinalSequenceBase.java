package app.sequences;

/**
 * An empty subclass of IntermediateSequenceBase; it declares no members of its own.
 */
public class FinalSequenceBase extends IntermediateSequenceBase {
}
