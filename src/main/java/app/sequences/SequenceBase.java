package app.sequences;

/**
 * The empty root of the IntermediateSequenceBase and FinalSequenceBase chain; it declares no
 * members.
 */
public class SequenceBase {
}
