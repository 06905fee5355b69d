/*
 * Holds one string, written through setText; it starts null.
 */
package models;

public class TextHolder
{
    private String text;

    public void setText(String text)
    {
        this.text = text;
    }
}
