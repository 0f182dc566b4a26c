/*
 * Defines data binding id 0, which stands for every bindable property.
 */
package pil.lage.rskinsm987;

public class BR {
  public static final int _all = 0;
}
