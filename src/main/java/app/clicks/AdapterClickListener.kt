package app.clicks

/**
 * Marks the dashboard's section list (DashboardAdapter) as the adapter its rows' adapters
 * belong to.
 */
interface AdapterClickListener
