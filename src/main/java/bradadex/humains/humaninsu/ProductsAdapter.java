/*
 * Binds a list of Poem objects to RecyclerView rows inflated from product_list, each showing a
 * title, short description, rating and price. The framework callbacks onCreateViewHolder and
 * onBindViewHolder forward to the typed helpers createHolder and bindHolder. Because the class
 * extends the raw Adapter type, the bind path casts each holder back to ProductHolder.
 */
package bradadex.humains.humaninsu;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

public class ProductsAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<Poem> products;

    public ProductsAdapter(){

    }

    public ProductsAdapter(Context context, List<Poem> products) {
        this.context = context;
        this.products = products;
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    /**
     * Looks up the four text views once for each inflated row, so binding a recycled row does not
     * search the view tree again.
     */
    class ProductHolder extends RecyclerView.ViewHolder {

        TextView titleView, shortDescView, ratingView, priceView;

        public ProductHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.textViewTitle);
            shortDescView = itemView.findViewById(R.id.textViewShortDesc);
            ratingView = itemView.findViewById(R.id.textViewRating);
            priceView = itemView.findViewById(R.id.textViewPrice);
        }
    }

    public ProductHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.product_list, null);
        ProductHolder holder = new ProductHolder(view);
        return holder;
    }

    public void bindHolder(ProductHolder holder, int position) {
        Poem product = products.get(position);

        holder.titleView.setText(product.getTitle());
        holder.shortDescView.setText(product.getShortDesc());
        // Rating and price are converted to their string form with String.valueOf before they are
        // passed to setText.
        holder.ratingView.setText(String.valueOf(product.getRating()));
        holder.priceView.setText(String.valueOf(product.getPrice()));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createHolder(viewGroup, i);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because createHolder is the only place this adapter creates holders.
        bindHolder((ProductHolder) viewHolder, i);
    }
}
