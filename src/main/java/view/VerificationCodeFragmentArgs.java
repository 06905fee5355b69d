/*
 * Reads the verification screen's arguments back out of a Bundle. The constructor is private, so
 * fromBundle is the only way to get an instance. fromBundle validates "random_number" and
 * "phone_number" and copies them into a map that the getters read. The random number falls back to
 * a fixed default when absent, while the phone number is required.
 */
package view;

import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.HashMap;

@SuppressWarnings("unused") public class VerificationCodeFragmentArgs {
  private final HashMap values = new HashMap();

  private VerificationCodeFragmentArgs() {
  }

  @NonNull public static VerificationCodeFragmentArgs fromBundle(@NonNull Bundle bundle) {
    VerificationCodeFragmentArgs __result = new VerificationCodeFragmentArgs();
    // The class loader is set on the bundle before any value is read from it.
    bundle.setClassLoader(VerificationCodeFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("random_number")) {
      String randomNumber;
      randomNumber = bundle.getString("random_number");
      // A key that is present but holds null is rejected, which is a different case from a key
      // that is absent.
      if (randomNumber == null) {
        throw new IllegalArgumentException("Argument \"random_number\" is marked as non-null but was passed a null value.");
        }
      __result.values.put("random_number", randomNumber);
    } else {
      // An absent random number is replaced by a fixed default literal, so an instance from
      // fromBundle always holds a non-null value for it.
      __result.values.put("random_number", "0912123456789");
    }
    if (bundle.containsKey("phone_number")) {
      String phoneNumber;
      phoneNumber = bundle.getString("phone_number");
      if (phoneNumber == null) {
        throw new IllegalArgumentException("Argument \"phone_number\" is marked as non-null but was passed a null value.");
        }
      __result.values.put("phone_number", phoneNumber);
    } else {
      // Unlike the random number, an absent phone number has no fallback and makes fromBundle
      // throw.
      throw new IllegalArgumentException("Required argument \"phone_number\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull public String getPhoneNumber() {
    return (String) values.get("phone_number");
  }

  @NonNull public String getRandomNumber() {
    return (String) values.get("random_number");
  }

  @SuppressWarnings("RedundantIfStatement") @Override public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    VerificationCodeFragmentArgs that = (VerificationCodeFragmentArgs) object;
    // Only the two argument values are compared here; unlike the directions class, there is no
    // action id.
    if (values.containsKey("random_number") != that.values.containsKey("random_number")) {
      return false;
    }
    if (getRandomNumber() != null ? !getRandomNumber().equals(that.getRandomNumber()) : that.getRandomNumber() != null) {
      return false;
    }
    if (values.containsKey("phone_number") != that.values.containsKey("phone_number")) {
      return false;
    }
    if (getPhoneNumber() != null ? !getPhoneNumber().equals(that.getPhoneNumber()) : that.getPhoneNumber() != null) {
      return false;
    }
    return true;
  }

  @Override public int hashCode() {
    int result = 1;
    result = 31 * result + (getRandomNumber() != null ? getRandomNumber().hashCode() : 0);
    result = 31 * result + (getPhoneNumber() != null ? getPhoneNumber().hashCode() : 0);
    return result;
  }

  @Override public String toString() {
    return "VerificationCodeFragmentArgs{"
        + "randomNumber=" + getRandomNumber()
        + ", phoneNumber=" + getPhoneNumber()
        + "}";
  }
}
