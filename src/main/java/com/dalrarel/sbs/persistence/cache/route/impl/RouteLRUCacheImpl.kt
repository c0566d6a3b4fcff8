/*
 * Declares RouteLRUCacheImpl, a class with no body that implements the empty IRouteCache.
 */
package com.dalrarel.sbs.persistence.cache.route.impl

import com.dalrarel.sbs.persistence.cache.route.IRouteCache

class RouteLRUCacheImpl : IRouteCache
