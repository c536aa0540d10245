package app.registry;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Encoder;

import java.util.ArrayList;
import java.util.List;

/**
 * Contains all known {@link Encoder}s for the given data classes and allows us to find an
 * appropriate {@link Encoder} for a given data class if one exists.
 */
public class EncoderRegistry {

  /**
   * Kept in registration order, and lookups return the first match. Register specific classes
   * before their supertypes.
   */
  public final List<Entry<?>> entries = new ArrayList<>();

  public synchronized <Data> void register(@NonNull Class<Data> dataClass,
      @NonNull Encoder<Data> encoder){
    entries.add(new Entry<>(dataClass, encoder));
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public synchronized <T> Encoder<T> getEncoder(@NonNull Class<T> dataClass) {
    for (Entry<?> entry : entries) {
      if (entry.handles(dataClass)) {
        return (Encoder<T>) entry.encoder;
      }
    }
    return null;
  }

  public static final class Entry<T> {
    public final Class<T> dataClass;
    public final Encoder<T> encoder;

    public Entry(@NonNull Class<T> dataClass, @NonNull Encoder<T> encoder) {
      this.dataClass = dataClass;
      this.encoder = encoder;
    }

    /** Returns true if this entry can handle the type of data represented by the given class. */
    public boolean handles(@NonNull Class<?> dataClass) {
      // An entry for a supertype also serves its subclasses. For example, an entry for Object
      // matches every class.
      return this.dataClass.isAssignableFrom(dataClass);
    }
  }
}
