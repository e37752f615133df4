/*
 * Enumerates ways to fill a grid of six cells, three per row over two rows, with tiles, and turns
 * each full arrangement into groups of cell indices. fillLayouts recurses cell by cell, storing a
 * copied arrangement in the tiles field for each placement and appending each finished, gap-free
 * arrangement to layouts. collectLayouts does the grouping, and pickLayout chooses one arrangement
 * from a list.
 */
package app.listener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Random;

public final class TileLayoutGenerator {
    public TileType[] tiles = new TileType[6];
    /**
     * Results accumulate across fillLayouts calls, and nothing here clears the list.
     */
    public ArrayList<ArrayList<ArrayList<Integer>>> layouts = new ArrayList<>();

    public TileLayoutGenerator(){
        for (int i =0; i < 6; i++)
            tiles[i] = TileType.EMPTY;
    }

    public static ArrayList pickLayout(int index,ArrayList<TileType[]> layouts, boolean isTopInstance) {
        ArrayList<ArrayList<Integer>> layout = null;
        // A single arrangement is always the one used, and an empty list returns null.
        if(layouts.size() == 1)
            layout = collectLayouts((layouts.get(0)));
        else if(layouts.size() > 0) {
            // For the top instance the choice is random; otherwise index picks the arrangement and
            // must lie inside the list.
            if(isTopInstance)
                layout = collectLayouts(layouts.get(new Random().nextInt(layouts.size())));
            else
                layout = collectLayouts(layouts.get(index));
        }
        return layout;
    }

    public static ArrayList<ArrayList<Integer>> collectLayouts(TileType[] tiles) {
        ArrayList<ArrayList<Integer>> filtered = new ArrayList<>();
        // Marks cells already claimed by a tile, so the later cells of a BIG tile are not grouped
        // again.
        boolean[] filledPositions = new boolean[6];
        for(int i=0; i < filledPositions.length; i++)
            filledPositions[i] = false;
        for (int i=0; i<tiles.length; i++) {
            if(!filledPositions[i]) {
                switch (tiles[i]) {
                    case SMALL:
                        ArrayList<Integer> currentLayout = new ArrayList<>();
                        currentLayout.add(i); filledPositions[i] = true;
                        filtered.add(currentLayout);
                        break;
                    case EMPTY:
                        // nothing to do here.
                        break;
                    case BIG:
                        // A BIG tile at i claims i, i+1, i+3 and i+4. For BIG, BIG, SMALL, BIG,
                        // BIG, SMALL the result is [[0,1,3,4],[2],[5]].
                        currentLayout = new ArrayList<>();
                        currentLayout.add(i); filledPositions[i] = true;
                        currentLayout.add(i + 1); filledPositions[i + 1] = true;
                        currentLayout.add(i + 3); filledPositions[i + 3] = true;
                        currentLayout.add(i + 4); filledPositions[i + 4] = true;
                        filtered.add(currentLayout);
                        break;
                    // HORIZONTAL and VERTICAL cells add no group.
                    case HORIZONTAL:
                        break;
                    case VERTICAL:
                        break;
                }
            }
        }
        return filtered;
    }

    public enum TileType {
        SMALL, BIG, VERTICAL, HORIZONTAL, EMPTY
    }

    public final void fillLayouts(int index, TileType[] tiles) {
        // Index 6 means every cell has been visited.
        if(index == 6) {
            boolean isEmpty = true;
            for (TileType type : tiles) {
                // isEmpty becomes false as soon as any EMPTY cell remains in the arrangement, and only
                // then is the layout skipped.
                if (type.equals(TileType.EMPTY)) {
                    isEmpty = false;
                    break;
                }
            }
            if(isEmpty) layouts.add(collectLayouts(tiles)); // layout cannot be complete if a tiles is missing from map.
            return;
        }

        for(TileType tileType : TileType.values().clone()) {
            boolean validSpot = false;
            switch (tileType) {
                case SMALL: validSpot = (tiles[index].equals(TileType.EMPTY)); break;
                // The validity check looks at index, index+1, index+3 and index+4, the cells the
                // placement below writes.
                case BIG: validSpot = ( index < 2) && (tiles[index].equals(TileType.EMPTY)) && (tiles[index + 1].equals(TileType.EMPTY)) && tiles[index + 3].equals(TileType.EMPTY) && tiles[index + 4].equals(TileType.EMPTY); break;
                // The last cell of each row is excluded, so index + 1 stays within the six cells.
                case HORIZONTAL: validSpot = (index % 3 < 2) && tiles[index].equals(TileType.EMPTY) && tiles[index + 1].equals(TileType.EMPTY); break;
                // VERTICAL needs a top-row cell, so index + 3 is the cell below it.
                case VERTICAL: validSpot = (index < 3) && (tiles[index].equals(TileType.EMPTY)) && (tiles[index + 3].equals(TileType.EMPTY)); break;
                case EMPTY: break;
            }
            if(validSpot) {
                // the working copy is kept in the field and handed on; the completion check above
                // reads the arrangement it is handed.
                this.tiles = Arrays.copyOf(tiles, tiles.length);
                // The copy leaves the caller's array unchanged, so the next tile type and the
                // occupied-cell check below still see this cell as it was.
                switch (tileType) {
                    case SMALL: this.tiles[index] = TileType.SMALL; break;
                    case BIG:
                        this.tiles[index] = TileType.BIG;
                        this.tiles[index + 1] = TileType.BIG;
                        this.tiles[index + 3] = TileType.BIG;
                        this.tiles[index + 4] = TileType.BIG; break;
                    case HORIZONTAL: break;
                    case VERTICAL: break;
                    case EMPTY: break;
                }
                fillLayouts(index + 1, this.tiles);
            }
        }
        // A cell already covered, for example by an earlier BIG, accepts no tile in the loop
        // above, so the search skips ahead to the next index instead of stopping.
        if(!tiles[index].equals(TileType.EMPTY))
            fillLayouts(index + 1, tiles);
    }
}
