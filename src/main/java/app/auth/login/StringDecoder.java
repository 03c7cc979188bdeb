/*
 * Declares an abstract class with no members for subclasses to extend.
 */
package app.auth.login;

public abstract class StringDecoder  {

}
