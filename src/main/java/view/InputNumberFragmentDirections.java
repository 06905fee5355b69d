/*
 * Builds the navigation action that carries a random number and a phone number from the
 * input-number screen to the verify-code screen. The static factory creates an action object that
 * stores both strings in a map. getArguments copies those strings into a Bundle under
 * "random_number" and "phone_number", and getActionId supplies the navigation resource id. equals,
 * hashCode and toString all cover both stored values plus the action id.
 */
package view;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.gheyas.cloud.R;

import java.util.HashMap;

public class InputNumberFragmentDirections {
  @NonNull
  public static ActionInputNumberFragmentToVerifyCodeFragment
      actionInputNumberFragmentToVerifyCodeFragment(@NonNull String randomNumber,
      @NonNull String phoneNumber) {
    // Both arguments are required; a null is rejected by the constructor, not here.
    return new ActionInputNumberFragmentToVerifyCodeFragment(randomNumber, phoneNumber);
  }

  @SuppressWarnings("unused") public static class ActionInputNumberFragmentToVerifyCodeFragment implements NavDirections {
    /**
     * Raw map keyed by the bundle argument names; once construction succeeds it holds exactly
     * these two strings.
     */
    private final HashMap values = new HashMap();

    private ActionInputNumberFragmentToVerifyCodeFragment(@NonNull String randomNumber,
        @NonNull String phoneNumber) {
      // @NonNull is only an annotation, so the null check is repeated at runtime; a null throws
      // IllegalArgumentException before anything is stored.
      if (randomNumber == null) {
        throw new IllegalArgumentException("Argument \"random_number\" is marked as non-null but was passed a null value.");
      }
      this.values.put("random_number", randomNumber);
      if (phoneNumber == null) {
        throw new IllegalArgumentException("Argument \"phone_number\" is marked as non-null but was passed a null value.");
      }
      this.values.put("phone_number", phoneNumber);
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Both keys are always present after construction, so in practice the bundle always receives
      // both strings.
      if (values.containsKey("random_number")) {
        String randomNumber = (String) values.get("random_number");
        __result.putString("random_number", randomNumber);
      }
      if (values.containsKey("phone_number")) {
        String phoneNumber = (String) values.get("phone_number");
        __result.putString("phone_number", phoneNumber);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      // Resource id of the navigation action; it is also part of equals and hashCode.
      return R.id.action_inputNumberFragment_to_verifyCodeFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getRandomNumber() {
      return (String) values.get("random_number");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getPhoneNumber() {
      return (String) values.get("phone_number");
    }

    @SuppressWarnings("RedundantIfStatement")
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionInputNumberFragmentToVerifyCodeFragment that = (ActionInputNumberFragmentToVerifyCodeFragment) object;
      // Key presence is compared first, then the values with a null-aware equals; the same two
      // steps repeat for the phone number.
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
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Each field is folded in with multiplier 31, starting at 1, over random number, phone
      // number and action id, which matches the fields equals compares.
      result = 31 * result + (getRandomNumber() != null ? getRandomNumber().hashCode() : 0);
      result = 31 * result + (getPhoneNumber() != null ? getPhoneNumber().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionInputNumberFragmentToVerifyCodeFragment(actionId=" + getActionId() + "){"
          + "randomNumber=" + getRandomNumber()
          + ", phoneNumber=" + getPhoneNumber()
          + "}";
    }
  }
}
