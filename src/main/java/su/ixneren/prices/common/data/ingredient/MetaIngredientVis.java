/*
 * Pairs a Thaumcraft aspect with a mutable count as a vis ingredient, built the same way as the
 * essence ingredient but with its own class and "Vis" labels. Equality and hashing use the aspect
 * tag and the count, and setSize changes the count in place and returns this.
 */
package su.ixneren.prices.common.data.ingredient;

import java.io.IOException;

import su.ixneren.prices.common.data.ingredient.interfaces.IMetaIngredientVis;
import su.ixneren.prices.common.provider.MetaSerializableInputStream;
import su.ixneren.prices.common.provider.MetaSerializableOutputStream;

import thaumcraft.api.aspects.Aspect;

public class MetaIngredientVis implements IMetaIngredientVis {

  // аспект.
  protected final Aspect aspect;

  // кол-во.
  protected long size;

  //-------//-------//-------//

  @Override
  public Aspect getAspect() {
    return this.aspect;
  }

  @Override
  public long getSize() {
    return this.size;
  }

  @Override
  public MetaIngredientVis setSize(long size) {
    this.size = size;
    return this;
  }

  //-------//-------//-------//

  @Override
  public int hashCode() {
    // Aspects are compared by tag, so distinct Aspect objects with the same tag and count are
    // equal and hash alike.
    return 31 * this.aspect.getTag().hashCode() + Long.hashCode(this.size);
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    if (other == null || getClass() != other.getClass()) return false;
    final MetaIngredientVis that = (MetaIngredientVis) other;
    return this.size == that.size && this.aspect.getTag().equals(that.aspect.getTag());
  }

  @Override
  public String toColoredString(boolean isWithColor) {
    // The § followed by the aspect's chat color tints the name, then §7 switches back before the
    // count.
    return isWithColor ?
      String.format("§7Vis(§%s%s§7)x%s", this.aspect.getChatcolor(), this.aspect.getName(), this.size) :
      String.format("Vis(%s)x%s", this.aspect.getName(), this.size);
  }

  //-------//-------//-------//

  @Override
  public void encode(MetaSerializableOutputStream output) throws IOException {
    output.writeObject(this.aspect);
    output.writeLong(this.size);
  }

  public static IMetaIngredientVis decode(MetaSerializableInputStream input) throws IOException {
    // The aspect object is read before the count, the order encode writes them.
    return of((Aspect) input.readObject(), input.readLong());
  }

  //-------//-------//-------//

  private MetaIngredientVis(Aspect aspect, long size) {
    this.aspect = aspect;
    this.size = size;
  }

  public static MetaIngredientVis of(final Aspect aspect, long size) {
    return new MetaIngredientVis(aspect, size);
  }
}
