/*
 * An empty class with no fields or methods.
 */
package pil.lage.rskinsm987;

public class DataBindingTriggerClass {
}
