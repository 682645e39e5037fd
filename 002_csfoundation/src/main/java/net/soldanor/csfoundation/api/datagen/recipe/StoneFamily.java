/*
 * Holds one stone block family as a fixed set of Block references, filled in through the nested
 * Builder and read back through plain getters. The Builder takes the base block in its constructor
 * and every other variant through chainable setters. build() then copies the current values into a
 * new immutable StoneFamily. Any variant that was never set stays null, so readers must treat null
 * as meaning the family has no such block. The includeBaseWall flag is kept apart from the wall
 * block and defaults to true.
 */
package net.soldanor.csfoundation.api.datagen.recipe;

import net.minecraft.world.level.block.Block;

/**
 * A complete stone block family with all variants — stairs, slabs, walls,
 * and optional polished/tile/etc. sub-variants.
 *
 * Built via {@link Builder}.
 *
 * <pre>{@code
 * StoneFamily duskslate = new StoneFamily.Builder(MyBlocks.DUSKSLATE.get())
 *     .baseStairs(MyBlocks.DUSKSLATE_STAIRS.get())
 *     .baseSlab(MyBlocks.DUSKSLATE_SLAB.get())
 *     .baseWall(MyBlocks.DUSKSLATE_WALL.get())
 *     .polished(MyBlocks.POLISHED_DUSKSLATE.get())
 *     .polishedStairs(MyBlocks.POLISHED_DUSKSLATE_STAIRS.get())
 *     .polishedSlab(MyBlocks.POLISHED_DUSKSLATE_SLAB.get())
 *     .polishedWall(MyBlocks.POLISHED_DUSKSLATE_WALL.get())
 *     .build();
 * }</pre>
 */
public class StoneFamily {

    /**
     * Set only from the Builder constructor and never checked, so a null base block is stored as
     * given.
     */
    private final Block baseBlock;
    /**
     * Base stairs, slab and wall; each stays null unless the matching base setter was called on
     * the Builder.
     */
    private final Block stairs;
    private final Block slab;
    private final Block wall;

    // Optional polished variant
    private final Block polished;
    /**
     * Each shape here does not depend on its parent block: polished stairs can be stored with no
     * polished block, since nothing checks that the pieces of a set agree.
     */
    private final Block polishedStairs;
    private final Block polishedSlab;
    private final Block polishedWall;

    // Optional brick variant
    private final Block bricks;
    private final Block brickStairs;
    private final Block brickSlab;
    private final Block brickWall;

    // Optional cracked brick variant
    private final Block crackedBricks;
    private final Block crackedBrickStairs;
    private final Block crackedBrickSlab;
    private final Block crackedBrickWall;

    // Optional tile variant
    private final Block tile;
    private final Block tileStairs;
    private final Block tileSlab;
    private final Block tileWall;

    // Optional smooth variant
    private final Block smooth;
    private final Block smoothStairs;
    private final Block smoothSlab;
    private final Block smoothWall;

    // Optional chiseled
    private final Block chiseled;

    // Optional cobbled variant
    private final Block cobbled;
    private final Block cobbledStairs;
    private final Block cobbledSlab;
    private final Block cobbledWall;

    // Optional mossy variants
    private final Block mossyCobbled;
    private final Block mossyCobbledStairs;
    private final Block mossyCobbledSlab;
    private final Block mossyCobbledWall;
    private final Block mossyBricks;
    private final Block mossyBrickStairs;
    private final Block mossyBrickSlab;
    private final Block mossyBrickWall;

    // Optional pillar
    private final Block pillar;

    // Flag to control whether base wall is included
    private final boolean includeBaseWall;

    /**
     * Private, so build() is the only way to make an instance. Each builder field is copied once
     * here, so setters called on the same Builder after build() do not change families already
     * built.
     */
    private StoneFamily(Builder builder) {
        this.baseBlock = builder.baseBlock;
        this.stairs = builder.stairs;
        this.slab = builder.slab;
        this.wall = builder.wall;
        this.polished = builder.polished;
        this.polishedStairs = builder.polishedStairs;
        this.polishedSlab = builder.polishedSlab;
        this.polishedWall = builder.polishedWall;
        this.bricks = builder.bricks;
        this.brickStairs = builder.brickStairs;
        this.brickSlab = builder.brickSlab;
        this.brickWall = builder.brickWall;
        this.crackedBricks = builder.crackedBricks;
        this.crackedBrickStairs = builder.crackedBrickStairs;
        this.crackedBrickSlab = builder.crackedBrickSlab;
        this.crackedBrickWall = builder.crackedBrickWall;
        this.tile = builder.tile;
        this.tileStairs = builder.tileStairs;
        this.tileSlab = builder.tileSlab;
        this.tileWall = builder.tileWall;
        this.smooth = builder.smooth;
        this.smoothStairs = builder.smoothStairs;
        this.smoothSlab = builder.smoothSlab;
        this.smoothWall = builder.smoothWall;
        this.chiseled = builder.chiseled;
        this.cobbled = builder.cobbled;
        this.cobbledStairs = builder.cobbledStairs;
        this.cobbledSlab = builder.cobbledSlab;
        this.cobbledWall = builder.cobbledWall;
        this.mossyCobbled = builder.mossyCobbled;
        this.mossyCobbledStairs = builder.mossyCobbledStairs;
        this.mossyCobbledSlab = builder.mossyCobbledSlab;
        this.mossyCobbledWall = builder.mossyCobbledWall;
        this.mossyBricks = builder.mossyBricks;
        this.mossyBrickStairs = builder.mossyBrickStairs;
        this.mossyBrickSlab = builder.mossyBrickSlab;
        this.mossyBrickWall = builder.mossyBrickWall;
        this.pillar = builder.pillar;
        this.includeBaseWall = builder.includeBaseWall;
    }

    // ---- Getters ----

    public Block getBaseBlock() { return baseBlock; }
    /**
     * Each getter returns the stored reference as is, which is null for any variant the builder
     * never set.
     */
    public Block getStairs() { return stairs; }
    public Block getSlab() { return slab; }
    public Block getWall() { return wall; }
    public Block getPolished() { return polished; }
    public Block getPolishedStairs() { return polishedStairs; }
    public Block getPolishedSlab() { return polishedSlab; }
    public Block getPolishedWall() { return polishedWall; }
    public Block getBricks() { return bricks; }
    public Block getBrickStairs() { return brickStairs; }
    public Block getBrickSlab() { return brickSlab; }
    public Block getBrickWall() { return brickWall; }
    public Block getCrackedBricks() { return crackedBricks; }
    public Block getCrackedBrickStairs() { return crackedBrickStairs; }
    public Block getCrackedBrickSlab() { return crackedBrickSlab; }
    public Block getCrackedBrickWall() { return crackedBrickWall; }
    public Block getTile() { return tile; }
    public Block getTileStairs() { return tileStairs; }
    public Block getTileSlab() { return tileSlab; }
    public Block getTileWall() { return tileWall; }
    public Block getSmooth() { return smooth; }
    public Block getSmoothStairs() { return smoothStairs; }
    public Block getSmoothSlab() { return smoothSlab; }
    public Block getSmoothWall() { return smoothWall; }
    public Block getChiseled() { return chiseled; }
    public Block getCobbled() { return cobbled; }
    public Block getCobbledStairs() { return cobbledStairs; }
    public Block getCobbledSlab() { return cobbledSlab; }
    public Block getCobbledWall() { return cobbledWall; }
    public Block getMossyCobbled() { return mossyCobbled; }
    public Block getMossyCobbledStairs() { return mossyCobbledStairs; }
    public Block getMossyCobbledSlab() { return mossyCobbledSlab; }
    public Block getMossyCobbledWall() { return mossyCobbledWall; }
    public Block getMossyBricks() { return mossyBricks; }
    public Block getMossyBrickStairs() { return mossyBrickStairs; }
    public Block getMossyBrickSlab() { return mossyBrickSlab; }
    public Block getMossyBrickWall() { return mossyBrickWall; }
    public Block getPillar() { return pillar; }
    /**
     * Reports only the flag: true by default and false only after noBaseWall(). It does not
     * reflect getWall(), so a family can hold a wall block with this false, or no wall block with
     * this true.
     */
    public boolean includeBaseWall() { return includeBaseWall; }

    // ---- Builder ----

    public static class Builder {
        /**
         * The single required input, fixed once by the constructor; every other field below is
         * optional.
         */
        private final Block baseBlock;
        /**
         * Left at the Java default of null until a setter runs.
         */
        private Block stairs, slab, wall;
        private Block polished, polishedStairs, polishedSlab, polishedWall;
        private Block bricks, brickStairs, brickSlab, brickWall;
        private Block crackedBricks, crackedBrickStairs, crackedBrickSlab, crackedBrickWall;
        private Block tile, tileStairs, tileSlab, tileWall;
        private Block smooth, smoothStairs, smoothSlab, smoothWall;
        private Block chiseled;
        private Block cobbled, cobbledStairs, cobbledSlab, cobbledWall;
        private Block mossyCobbled, mossyCobbledStairs, mossyCobbledSlab, mossyCobbledWall;
        private Block mossyBricks, mossyBrickStairs, mossyBrickSlab, mossyBrickWall;
        private Block pillar;
        /**
         * Starts true, so the base wall counts as included unless noBaseWall() is called. No
         * setter turns it back on.
         */
        private boolean includeBaseWall = true;

        public Builder(Block baseBlock) {
            this.baseBlock = baseBlock;
        }

        /**
         * Each setter overwrites its one field and returns this so calls chain. Calling the same
         * setter twice keeps only the last block, and passing null clears it again.
         */
        public Builder baseStairs(Block b) { this.stairs = b; return this; }
        public Builder baseSlab(Block b) { this.slab = b; return this; }
        public Builder baseWall(Block b) { this.wall = b; return this; }
        /**
         * Only flips the flag. A wall already given to baseWall stays stored, and a later baseWall
         * call does not set the flag back to true.
         */
        public Builder noBaseWall() { this.includeBaseWall = false; return this; }

        public Builder polished(Block b) { this.polished = b; return this; }
        public Builder polishedStairs(Block b) { this.polishedStairs = b; return this; }
        public Builder polishedSlab(Block b) { this.polishedSlab = b; return this; }
        public Builder polishedWall(Block b) { this.polishedWall = b; return this; }

        public Builder bricks(Block b) { this.bricks = b; return this; }
        public Builder brickStairs(Block b) { this.brickStairs = b; return this; }
        public Builder brickSlab(Block b) { this.brickSlab = b; return this; }
        public Builder brickWall(Block b) { this.brickWall = b; return this; }

        public Builder crackedBricks(Block b) { this.crackedBricks = b; return this; }
        public Builder crackedBrickStairs(Block b) { this.crackedBrickStairs = b; return this; }
        public Builder crackedBrickSlab(Block b) { this.crackedBrickSlab = b; return this; }
        public Builder crackedBrickWall(Block b) { this.crackedBrickWall = b; return this; }

        public Builder tile(Block b) { this.tile = b; return this; }
        public Builder tileStairs(Block b) { this.tileStairs = b; return this; }
        public Builder tileSlab(Block b) { this.tileSlab = b; return this; }
        public Builder tileWall(Block b) { this.tileWall = b; return this; }

        public Builder smooth(Block b) { this.smooth = b; return this; }
        public Builder smoothStairs(Block b) { this.smoothStairs = b; return this; }
        public Builder smoothSlab(Block b) { this.smoothSlab = b; return this; }
        public Builder smoothWall(Block b) { this.smoothWall = b; return this; }

        /**
         * Chiseled and pillar each take a single block, with no stairs, slab or wall of their own.
         */
        public Builder chiseled(Block b) { this.chiseled = b; return this; }

        public Builder cobbled(Block b) { this.cobbled = b; return this; }
        public Builder cobbledStairs(Block b) { this.cobbledStairs = b; return this; }
        public Builder cobbledSlab(Block b) { this.cobbledSlab = b; return this; }
        public Builder cobbledWall(Block b) { this.cobbledWall = b; return this; }

        public Builder mossyCobbled(Block b) { this.mossyCobbled = b; return this; }
        public Builder mossyCobbledStairs(Block b) { this.mossyCobbledStairs = b; return this; }
        public Builder mossyCobbledSlab(Block b) { this.mossyCobbledSlab = b; return this; }
        public Builder mossyCobbledWall(Block b) { this.mossyCobbledWall = b; return this; }

        public Builder mossyBricks(Block b) { this.mossyBricks = b; return this; }
        public Builder mossyBrickStairs(Block b) { this.mossyBrickStairs = b; return this; }
        public Builder mossyBrickSlab(Block b) { this.mossyBrickSlab = b; return this; }
        public Builder mossyBrickWall(Block b) { this.mossyBrickWall = b; return this; }

        public Builder pillar(Block b) { this.pillar = b; return this; }

        /**
         * Performs no validation. The same Builder may call build() again, and each call gives a
         * fresh StoneFamily holding the values set so far.
         */
        public StoneFamily build() {
            return new StoneFamily(this);
        }
    }
}
