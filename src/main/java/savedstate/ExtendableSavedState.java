/*
 * Saved view state that carries a map of named Bundles beside the parent state. writeToParcel
 * writes the map size, then all keys, then all Bundles in matching index order. The private parcel
 * constructor reads them back in that same order, so changing one side without the other corrupts
 * restoring.
 */
package savedstate;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.customview.view.AbsSavedState;

import androidx.collection.SimpleArrayMap;

public class ExtendableSavedState extends AbsSavedState {
  /**
   * The ClassLoaderCreator form lets the system pass the loader used to restore the parent state.
   * The plain createFromParcel passes null.
   */
  public static final Parcelable.Creator<ExtendableSavedState> CREATOR = new Parcelable.ClassLoaderCreator<ExtendableSavedState>() {
    public ExtendableSavedState createFromParcel(Parcel in) {
      return new ExtendableSavedState(in, (ClassLoader)null);
    }

    public ExtendableSavedState createFromParcel(Parcel in, ClassLoader loader) {
      return new ExtendableSavedState(in, loader);
    }

    public ExtendableSavedState[] newArray(int size) {
      return new ExtendableSavedState[size];
    }
  };
  public final SimpleArrayMap<String, Bundle> savedStates;

  private ExtendableSavedState(Parcel in, ClassLoader loader) {
    super(in, loader);
    int size = in.readInt();
    String[] keys = new String[size];
    in.readStringArray(keys);
    Bundle[] statesArr = new Bundle[size];
    // Keys and Bundles are paired back by index, so the i-th key gets the i-th Bundle as written.
    // Null Bundles written by writeTypedArray come back as null.
    in.readTypedArray(statesArr, Bundle.CREATOR);
    this.savedStates = new SimpleArrayMap(size);

    for(int i = 0; i < size; ++i) {
      this.savedStates.put(keys[i], statesArr[i]);
    }

  }

  public ExtendableSavedState(Parcelable superState) {
    super(superState);
    this.savedStates = new SimpleArrayMap();
  }

  public String toString() {
    return "ExtendableSavedState{" + Integer.toHexString(System.identityHashCode(this)) + " states=" + this.savedStates + "}";
  }

  public void writeToParcel(Parcel out, int flags) {
    super.writeToParcel(out, flags);
    int size = this.savedStates.size();
    out.writeInt(size);
    String[] keys = new String[size];
    Bundle[] statesArr = new Bundle[size];

    // Copies the map into parallel arrays by index so keys and values stay aligned for the reader.
    for(int i = 0; i < size; ++i) {
      keys[i] = this.savedStates.keyAt(i);
      statesArr[i] = this.savedStates.valueAt(i);
    }

    out.writeStringArray(keys);
    out.writeTypedArray(statesArr, 0);
  }
}
