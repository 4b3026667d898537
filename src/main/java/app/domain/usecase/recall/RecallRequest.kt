package app.domain.usecase.recall

import pub.fury.im.domain.entity.EMessage

/** A message the user recalls. */
class RecallRequest(@JvmField val message: EMessage)
