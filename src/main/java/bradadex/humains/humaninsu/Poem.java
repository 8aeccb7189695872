/*
 * An immutable text item. The one-argument constructor sets only the title and leaves an empty
 * description and zero rating and price. toString returns the title, which is the text a list
 * adapter shows when it displays the object as a string.
 */
package bradadex.humains.humaninsu;

/**
 * One text item: a row of Cool's and Entrepreneur's lists, or a product row of ProductsAdapter.
 */
public class Poem {
    private final String title;
    private final String shortDesc;
    private final double rating;
    private final double price;

    public Poem(String text) {
        this(text, "", 0, 0);
    }

    public Poem(String title, String shortDesc, double rating, double price) {
        this.title = title;
        this.shortDesc = shortDesc;
        this.rating = rating;
        this.price = price;
    }

    public String getTitle() {
        return title;
    }

    public String getShortDesc() {
        return shortDesc;
    }

    public double getRating() {
        return rating;
    }

    public double getPrice() {
        return price;
    }

    @Override
    public String toString() {
        return title;
    }
}
