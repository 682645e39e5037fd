/*
 * Concrete battery whose numbers are set through a fluent Builder. builder(capacity) starts a
 * configuration in which both transfer limits equal the capacity. The setter methods adjust those
 * values, and build() copies them into final fields. The depleted remainder is stored as a
 * supplier and is only resolved when getDepletedRemainder is called, not when the item is
 * constructed.
 */
package net.soldanor.csfoundation.api.items.energy;

import java.util.Optional;
import java.util.function.Supplier;

import net.minecraft.world.item.Item;

public class BatteryItem
        extends AbstractBatteryItem
{
    private final int capacity;
    private final int maxReceive;
    private final int maxExtract;
    private final boolean infinite;
    private final Supplier<Optional<Item>> depletedRemainder;

    private BatteryItem(Builder builder)
    {
        super(builder.properties);
        this.capacity = builder.capacity;
        this.maxReceive = builder.maxReceive;
        this.maxExtract = builder.maxExtract;
        this.infinite = builder.infinite;
        this.depletedRemainder = builder.depletedRemainder;
    }

    public static Builder builder(int capacity)
    {
        return new Builder(capacity);
    }

    @Override
    public int getEnergyCapacity()
    {
        return this.capacity;
    }

    @Override
    public int getEnergyMaxReceive()
    {
        return this.maxReceive;
    }

    @Override
    public int getEnergyMaxExtract()
    {
        return this.maxExtract;
    }

    @Override
    public boolean isInfinite()
    {
        return this.infinite;
    }

    @Override
    public Optional<Item> getDepletedRemainder()
    {
        // Calls the supplier on every request. With the builder default, the result is
        // Optional.empty().
        return this.depletedRemainder.get();
    }

    public static class Builder
    {
        private final int capacity;
        private int maxReceive;
        private int maxExtract;
        private boolean infinite = false;
        /**
         * Used as-is unless properties(...) replaces it.
         */
        private Properties properties = new Properties();
        private Supplier<Optional<Item>> depletedRemainder = Optional::empty;

        /**
         * Both limits start at the full capacity. For example, builder(10000) gives 10000 in and
         * 10000 out until maxReceive, maxExtract or transferRate change them.
         */
        private Builder(int capacity)
        {
            this.capacity = capacity;
            this.maxReceive = capacity;
            this.maxExtract = capacity;
        }

        public Builder maxReceive(int maxReceive)
        {
            this.maxReceive = maxReceive;
            return this;
        }

        public Builder maxExtract(int maxExtract)
        {
            this.maxExtract = maxExtract;
            return this;
        }

        /**
         * Overwrites both limits at once. Among maxReceive, maxExtract and transferRate, the last
         * call made wins for each limit.
         */
        public Builder transferRate(int rate)
        {
            this.maxReceive = rate;
            this.maxExtract = rate;
            return this;
        }

        public Builder infinite()
        {
            this.infinite = true;
            return this;
        }

        public Builder remainder(Supplier<Item> remainder)
        {
            // The result is wrapped with Optional.of on each call, so a supplier that returns null
            // throws NullPointerException instead of producing an empty remainder.
            this.depletedRemainder = () -> Optional.of(remainder.get());
            return this;
        }

        public Builder properties(Properties properties)
        {
            this.properties = properties;
            return this;
        }

        public BatteryItem build()
        {
            return new BatteryItem(this);
        }
    }
}
