/*
 * Declares the getter and setter pairs for the string fields nama, telepon and bbmPin, which the
 * Realm proxy implements.
 */
package app.db.model.realm;

public abstract interface TeamMemberAccessor
{
  public abstract String realmGet$bbmPin();

  public abstract String realmGet$nama();

  public abstract String realmGet$telepon();

  public abstract void realmSet$bbmPin(String value);

  public abstract void realmSet$nama(String value);

  public abstract void realmSet$telepon(String value);
}
