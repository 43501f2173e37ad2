package app.sequences;

/**
 * Adds no members to FinalSequenceBase, which it extends; SequenceUtils extends it.
 */
public class SequenceUtilsBase extends FinalSequenceBase {
}
