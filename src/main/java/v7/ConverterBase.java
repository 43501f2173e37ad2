/*
 * Abstract Converter also implementing ConverterCapability, adding no members.
 */
package v7;

import u7.Converter;
import u7.ConverterCapability;

public abstract class ConverterBase extends Converter implements ConverterCapability {
}
