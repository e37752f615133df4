/*
 * Runnable that empties the owner RecyclerView's pool of spare views and then tells the owner its
 * data changed. Rows that need a view then get a newly created one rather than a pooled one.
 */
package app.payment;

public final class RecycledPoolRefresher implements Runnable {

        public final AppStateHolder owner;

        public RecycledPoolRefresher(AppStateHolder owner) {
            this.owner = owner;
        }

        @Override
        public final void run() {
            owner.recyclerView.getRecycledViewPool().clear();
            owner.notifyDataSetChanged();
        }
    }
