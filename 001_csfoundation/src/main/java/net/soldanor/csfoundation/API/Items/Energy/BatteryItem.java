/*
 * Concrete battery whose settings all come from its nested Builder. builder(capacity) starts with
 * both transfer limits equal to the capacity, no infinite flag, fresh Item.Properties and no
 * remainder, and the setters change those values. build hands the builder to the private
 * constructor, which copies the values into final fields. The remainder is kept as a supplier and
 * is only evaluated when getDepletedRemainder is called.
 */
package net.soldanor.csfoundation.API.Items.Energy;

import java.util.Optional;
import java.util.function.Supplier;

import net.minecraft.world.item.Item;

/**
 * A battery, able to store and transfer FE.
 *
 * Implements the Builder pattern, therefore:
 *
 * <pre>{@code
 * BatteryItem battery = BatteryItem.builder(25600)
 *     .transferRate(512)
 *     .remainder(() -> CSItems.BATTERY.get()) // when fully depleted, become battery
 *     .properties(new Item.Properties())
 *     .build();
 * }</pre>
 */
public class BatteryItem extends AbstractBatteryItem {
    private final int capacity;
    private final int maxReceive;
    private final int maxExtract;
    private final boolean infinite;
    /**
     * Evaluated on every getDepletedRemainder call rather than at construction, so the remainder
     * can name an item that is not yet available when this battery is built.
     */
    private final Supplier<Optional<Item>> depletedRemainder;

    private BatteryItem(Builder builder) {
        super(builder.properties);

        capacity = builder.capacity;
        maxReceive = builder.maxReceive;
        maxExtract = builder.maxExtract;
        infinite = builder.infinite;
        // Values are copied once, so calling builder setters after build does not change this
        // battery.
        depletedRemainder = builder.depletedRemainder;
    }

    @Override
    public int getEnergyCapacity() {
        return capacity;
    }

    @Override
    public int getEnergyMaxReceive() {
        return maxReceive;
    }

    @Override
    public int getEnergyMaxExtract() {
        return maxExtract;
    }

    @Override
    public boolean isInfinite() {
        return infinite;
    }

    @Override
    public Optional<Item> getDepletedRemainder() {
        return depletedRemainder.get();
    }

    public static Builder builder(int capacity) {
        return new Builder(capacity);
    }

    public static class Builder {
        private final int capacity;
        private int maxReceive;
        private int maxExtract;
        private boolean infinite = false;
        private Item.Properties properties = new Item.Properties();
        private Supplier<Optional<Item>> depletedRemainder = Optional::empty;

        private Builder(int capacity) {
            this.capacity = capacity;

            this.maxReceive = capacity; // by default, can fill in one go
            this.maxExtract = capacity; // by default, can extract one go
        }

        public Builder maxReceive(int maxReceive) {
            this.maxReceive = maxReceive;
            return this;
        }

        public Builder maxExtract(int maxExtract) {
            this.maxExtract = maxExtract;
            return this;
        }

        /**
         * Overwrites both limits, so call order matters: maxReceive(100) followed by
         * transferRate(512) gives 512 for both, while the reverse order gives receive 100 and
         * extract 512.
         */
        public Builder transferRate(int rate) {
            this.maxReceive = rate;
            this.maxExtract = rate;
            return this;
        }

        public Builder infinite() {
            this.infinite = true;
            return this;
        }

        public Builder remainder(Supplier<Item> remainder) {
            // Optional.of rejects null, so a supplier returning null throws NullPointerException
            // when getDepletedRemainder runs, not here.
            this.depletedRemainder = () -> Optional.of(remainder.get());
            return this;
        }

        public Builder properties(Item.Properties properties) {
            this.properties = properties;
            return this;
        }

        /**
         * Every call makes a new battery, and batteries built from one builder share its
         * Item.Properties object.
         */
        public BatteryItem build() {
            return new BatteryItem(this);
        }
    }
}
